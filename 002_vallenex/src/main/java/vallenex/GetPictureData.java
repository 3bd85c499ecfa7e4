package vallenex;

import java.io.File;

import org.apache.commons.imaging.Imaging;
import org.apache.commons.imaging.common.ImageMetadata;
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata;
import org.apache.commons.imaging.formats.tiff.TiffField;
import org.apache.commons.imaging.formats.tiff.constants.ExifTagConstants;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfo;

/**
 * Reads the EXIF recording date ("yyyy:MM:dd HH:mm:ss", as the camera writes it) and the camera's
 * body serial number of one picture. A tag the picture lacks gives ""; a file that cannot be read
 * throws.
 */
public class GetPictureData {

    public String date = "";
    public String serial = "";

    public GetPictureData(String datei) throws Exception {
        ImageMetadata metadata = Imaging.getMetadata(new File(datei));
        if (metadata instanceof JpegImageMetadata) {
            JpegImageMetadata jpeg = (JpegImageMetadata) metadata;
            date = lese(jpeg, ExifTagConstants.EXIF_TAG_DATE_TIME_ORIGINAL);
            serial = lese(jpeg, ExifTagConstants.EXIF_TAG_BODY_SERIAL_NUMBER);
        }
    }

    private static String lese(JpegImageMetadata jpeg, TagInfo tag) throws Exception {
        TiffField feld = jpeg.findExifValueWithExactMatch(tag);
        return feld == null ? "" : feld.getStringValue();
    }
}
