/*
 * Keeps the place, language and per-prayer athan settings as one XML record on disk and loads it
 * back into the shared UserConfig object. setParameters must run first: it stores the context and
 * calls createSallyFileConfig, which picks the directory, creates it and, when the file is
 * missing, writes the default values through addDefaultUserConfig and addUserConfig. getUserConfig
 * then parses the whole file with DOM and copies each tag's text into UserConfig, while
 * addUserConfig rewrites the whole file from a UserConfig with an XmlSerializer. The handler is a
 * lazily created singleton, so its context and file paths are shared by every caller.
 */
package classes;

import android.content.Context;
import android.os.Environment;
import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads and writes the UserConfig record (place, language and athan settings) in UserConfig.xml,
 * in the same way as XmlHandler_ahmed. The file lives in the app cache directory, or in a .sally1
 * folder on external storage when the cache directory cannot be obtained.
 */
public class XmlHandler {

    /**
     * Created on the first getSingleton call and kept for the life of the process, so the fields
     * below outlive any single screen or service.
     */
    private static XmlHandler xmlHandler;

    /**
     * Null until setParameters runs, so createSallyFileConfig and addUserConfig depend on that
     * call coming first.
     */
    private Context context;

    /**
     * Both paths are set again on every createSallyFileConfig call, and the one chosen there is
     * used by later reads and writes.
     */
    private File cacheDir;
    private File userConfigFile;

    public static XmlHandler getSingleton()
    {
        if(xmlHandler == null) {
            xmlHandler = new XmlHandler();
        }
        return xmlHandler;
    }

    /**
     * AthanService calls this and then getUserConfig; any exception from preparing or seeding the
     * file reaches the caller.
     */
    public void setParameters(Context context) throws ParserConfigurationException, TransformerException, SAXException, IOException {
        this.context = context;

        createSallyFileConfig();
    }

    /**
     * Can be called many times: it only writes anything when the file does not exist yet, and an
     * existing file is never checked for its content.
     */
    public void createSallyFileConfig() throws ParserConfigurationException, TransformerException, SAXException, IOException {
        // first try to locate the application chace dir in the phone memory

        try {
            // Any exception here, not only one from getCacheDir, sends control to the
            // external-storage branch below.
            cacheDir = context.getCacheDir();
            userConfigFile = new File(cacheDir.toString() + File.separator + "UserConfig.xml");
        }
        catch (Exception ex) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {
                cacheDir = new File(Environment.getExternalStorageDirectory(), ".sally1");
                userConfigFile = new File(cacheDir.toString() + File.separator + "UserConfig.xml");
            }
        }

        // The result of mkdirs is not checked; if the folder still does not exist, createNewFile
        // below throws IOException and the delete branch runs.
        if (!this.cacheDir.exists()){
            this.cacheDir.mkdirs();
        }

        // if still not created create an xml file in it
        if (!userConfigFile.exists()){
            try {
                userConfigFile.createNewFile();
                // addDefaultUserConfig ends in addUserConfig, which calls createSallyFileConfig
                // again; the file exists by then, so that nested call writes nothing and the
                // recursion stops after one level.
                addDefaultUserConfig();
            } catch (IOException ex) {
                // a partly written file would never be seeded again: the next call writes it anew
                userConfigFile.delete();
            }
        }
    }

    public UserConfig getUserConfig() throws ParserConfigurationException, SAXException, IOException, TransformerException {

        // The shared UserConfig is filled in place from the whole file, parsed on every call.
        UserConfig userConfig = UserConfig.getSingleton();
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
                .newInstance();
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        // A file that is not well-formed XML makes parse throw SAXException, and a missing file
        // makes it throw IOException; both go to the caller unchanged.
        Document document = documentBuilder.parse(userConfigFile);

        NodeList userConfigNodes = document.getElementsByTagName("UserConfig");
        // Only the first UserConfig element is read, found by tag name at any depth, so the name
        // of the root element is not checked.
        Node userConfigNode = userConfigNodes.item(0);
        // Each tag read below must exist and contain text, because only item(0) of each list and
        // its first child are used.
        if (userConfigNode.getNodeType() == Node.ELEMENT_NODE) {
            Element userConfigElement = (Element) userConfigNode;

            NodeList Latitude = userConfigElement.getElementsByTagName("Latitude");
            Element LatitudeElement = (Element)Latitude.item(0);
            NodeList node= LatitudeElement.getChildNodes();
            // Values are trimmed and kept as strings; PrayersTimes later turns latitude and
            // longitude into numbers with Double.parseDouble, so text such as " 31.2 " becomes
            // "31.2" here and then 31.2.
            userConfig.setLatitude(node.item(0).getNodeValue().trim());

            NodeList Longitude = userConfigElement.getElementsByTagName("Longitude");
            Element LongitudeElement = (Element)Longitude.item(0);
            node= LongitudeElement.getChildNodes();
            userConfig.setLongitude(node.item(0).getNodeValue().trim());

            NodeList Country = userConfigElement.getElementsByTagName("Country");
            Element CountryElement = (Element)Country.item(0);
            node= CountryElement.getChildNodes();
            userConfig.setCountry(node.item(0).getNodeValue().trim());

            NodeList City = userConfigElement.getElementsByTagName("City");
            Element CityElement = (Element)City.item(0);
            node= CityElement.getChildNodes();
            userConfig.setCity(node.item(0).getNodeValue().trim());

            NodeList Language = userConfigElement.getElementsByTagName("Language");
            Element LanguageElement = (Element)Language.item(0);
            node= LanguageElement.getChildNodes();
            userConfig.setLanguage(node.item(0).getNodeValue().trim());

            NodeList Fajr_athan = userConfigElement.getElementsByTagName("Fajr_athan");
            Element Fajr_athanElement = (Element)Fajr_athan.item(0);
            node= Fajr_athanElement.getChildNodes();
            userConfig.setFajr_athan(node.item(0).getNodeValue().trim());

            NodeList Duhr_athan = userConfigElement.getElementsByTagName("Duhr_athan");
            Element Duhr_athanElement = (Element)Duhr_athan.item(0);
            node= Duhr_athanElement.getChildNodes();
            userConfig.setDuhr_athan(node.item(0).getNodeValue().trim());

            NodeList Asr_athan = userConfigElement.getElementsByTagName("Asr_athan");
            Element Asr_athanElement = (Element)Asr_athan.item(0);
            node= Asr_athanElement.getChildNodes();
            userConfig.setAsr_athan(node.item(0).getNodeValue().trim());

            NodeList Maghrib_athan = userConfigElement.getElementsByTagName("Maghrib_athan");
            Element Maghrib_athanElement = (Element)Maghrib_athan.item(0);
            node= Maghrib_athanElement.getChildNodes();
            userConfig.setMaghrib_athan(node.item(0).getNodeValue().trim());

            NodeList Ishaa_athan = userConfigElement.getElementsByTagName("Ishaa_athan");
            Element Ishaa_athanElement = (Element)Ishaa_athan.item(0);
            node= Ishaa_athanElement.getChildNodes();
            userConfig.setIshaa_athan(node.item(0).getNodeValue().trim());

        }

        return userConfig;
    }

    public void addUserConfig(UserConfig userConfig) throws ParserConfigurationException, TransformerException, SAXException, IOException {

        // Makes sure the directory and file exist, then rewrites every field in full.
        this.createSallyFileConfig();
        // Opening the stream truncates any existing file, so the record is replaced in full rather
        // than appended.
        FileOutputStream fi = new FileOutputStream(userConfigFile);

        XmlSerializer xmlSerializer = Xml.newSerializer();
        // The encoding given here is the one the declaration written by startDocument announces,
        // so the DOM parser in getUserConfig decodes the text the same way.
        xmlSerializer.setOutput(fi, "UTF-8");
        // Writes the XML declaration with standalone set to yes.
        xmlSerializer.startDocument(null, true);
        // One configurations root holding one UserConfig element is the layout getUserConfig
        // expects to find.
        xmlSerializer.startTag(null, "configurations");
        xmlSerializer.startTag(null, "UserConfig");

            xmlSerializer.startTag(null, "Latitude");
            xmlSerializer.text(userConfig.getLatitude());
            xmlSerializer.endTag(null, "Latitude");

            xmlSerializer.startTag(null, "Longitude");
            xmlSerializer.text(userConfig.getLongitude());
            xmlSerializer.endTag(null, "Longitude");

            xmlSerializer.startTag(null, "Country");
            xmlSerializer.text(userConfig.getCountry());
            xmlSerializer.endTag(null, "Country");

            xmlSerializer.startTag(null, "City");
            xmlSerializer.text(userConfig.getCity());
            xmlSerializer.endTag(null, "City");

            xmlSerializer.startTag(null, "Language");
            xmlSerializer.text(userConfig.getLanguage());
            xmlSerializer.endTag(null, "Language");

            xmlSerializer.startTag(null, "Fajr_athan");
            xmlSerializer.text(userConfig.getFajr_athan());
            xmlSerializer.endTag(null, "Fajr_athan");

            xmlSerializer.startTag(null, "Duhr_athan");
            xmlSerializer.text(userConfig.getDuhr_athan());
            xmlSerializer.endTag(null, "Duhr_athan");

            xmlSerializer.startTag(null, "Asr_athan");
            xmlSerializer.text(userConfig.getAsr_athan());
            xmlSerializer.endTag(null, "Asr_athan");

            xmlSerializer.startTag(null, "Maghrib_athan");
            xmlSerializer.text(userConfig.getMaghrib_athan());
            xmlSerializer.endTag(null, "Maghrib_athan");

            xmlSerializer.startTag(null, "Ishaa_athan");
            xmlSerializer.text(userConfig.getIshaa_athan());
            xmlSerializer.endTag(null, "Ishaa_athan");

        xmlSerializer.endTag(null, "UserConfig");
        xmlSerializer.endTag(null, "configurations");
        xmlSerializer.endDocument();

        // Flushes the serializer's buffered output into the stream before the stream is closed.
        xmlSerializer.flush();
        fi.close();
    }

    /**
     * Fills the config object with the first-run values and saves them through addUserConfig.
     * Latitude "31.232128" is the "no place known yet" value that the screens check for.
     */
    private void addDefaultUserConfig() throws ParserConfigurationException, TransformerException, SAXException, IOException {
        // The defaults are written into the shared object, so they are the in-memory config at
        // once, before any getUserConfig call reads them back.
        UserConfig userConfig = UserConfig.getSingleton();

        userConfig.setLatitude("31.232128");
        userConfig.setLongitude("29.955");
        userConfig.setCountry("Egypt");
        userConfig.setCity("Alexandria");
        userConfig.setLanguage("ar");
        userConfig.setFajr_athan("athan");
        userConfig.setDuhr_athan("0");
        userConfig.setAsr_athan("athan");
        userConfig.setMaghrib_athan("athan");
        userConfig.setIshaa_athan("0");

        this.addUserConfig(userConfig);
    }
}
