package renmelix;

/**
 * A point in space, as getPoint computes it from one marker pair.
 */
public class Punkt3D {

	public double x;
	public double y;
	public double z;

	public Punkt3D(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
