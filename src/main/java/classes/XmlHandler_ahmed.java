/*
 * Keeps a user configuration as an XML file and moves it to and from a UserConfig_ahmed object. A
 * lazily created shared instance is given an Android Context through setParameters, which resolves
 * the file in the app cache directory (or a folder on external storage) and, when the file is
 * absent, creates it and writes default values. getUserConfig parses the file with DOM and copies
 * each child element's text into the object from getSingleton1, while addUserConfig rewrites the
 * whole file from an object's getters with an XmlSerializer. The element names written and read
 * must match one for one, since reading expects each of them to be present with text.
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

public class XmlHandler_ahmed {

    /**
     * Created on the first call to getSingleton and shared afterwards, so the context and file
     * paths set on it are seen by every caller.
     */
    private static XmlHandler_ahmed xmlHandler;

    /**
     * Set by setParameters; while it is null, getCacheDir in createSallyFileConfig throws and the
     * external storage fallback is taken.
     */
    private Context context;

    /**
     * Both paths are resolved by createSallyFileConfig, and getUserConfig reads userConfigFile
     * directly, so that method must have run first (through setParameters or addUserConfig) or
     * parsing gets a null file and fails.
     */
    private File cacheDir;
    private File userConfigFile;

    private Element element;

    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static XmlHandler_ahmed getSingleton()
    {
        if(xmlHandler == null) {
            xmlHandler = new XmlHandler_ahmed();
        }
        return xmlHandler;
    }

    /**
     * Must be called before getUserConfig: it stores the context and then resolves, and if needed
     * creates and seeds, the configuration file.
     */
    public void setParameters(Context context) throws ParserConfigurationException, TransformerException, SAXException, IOException {
        this.context = context;

        createSallyFileConfig();
    }

    /**
     * Resolves cacheDir and userConfigFile, makes the directory, and creates the file with
     * defaults only when it does not exist yet, so repeated calls leave an existing file
     * untouched.
     */
    public void createSallyFileConfig() throws ParserConfigurationException, TransformerException, SAXException, IOException {
        // first try to locate the application chace dir in the phone memory

        try {
            // Any exception here, including a NullPointerException from a null context, sends
            // control to the external storage fallback below.
            cacheDir = context.getCacheDir();
            userConfigFile = new File(cacheDir.toString() + File.separator + "UserConfig_ahmed.xml");
        }
        catch (Exception ex) {
            // When storage is not mounted neither field is reassigned: they keep the values from
            // an earlier call, and on a first call cacheDir stays null so the exists check below
            // throws.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {
                cacheDir = new File(Environment.getExternalStorageDirectory(), ".sally1");
                userConfigFile = new File(cacheDir.toString() + File.separator + "UserConfig_ahmed.xml");
            }
        }

        // mkdirs also creates missing parent folders; its result is not checked, so a failure
        // shows up later when createNewFile throws IOException.
        if (!this.cacheDir.exists()){
            this.cacheDir.mkdirs();
        }

        // if still not created create an xml file in it
        if (!userConfigFile.exists()){
            try {
                // createNewFile must come before seeding: addDefaultUserConfig calls
                // addUserConfig, which calls this method again, and the file now existing is what
                // stops that nested call from seeding once more.
                userConfigFile.createNewFile();
                addDefaultUserConfig();
            } catch (IOException ex) {
                // a partly written file would never be seeded again: the next call writes it anew
                userConfigFile.delete();
            }
        }
    }

    /**
     * Fills the shared object from getSingleton1 rather than a new one, and returns it.
     */
    public UserConfig_ahmed getUserConfig() throws ParserConfigurationException, SAXException, IOException, TransformerException {

        UserConfig_ahmed userConfig = UserConfig_ahmed.getSingleton1();
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
                .newInstance();
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        // Parses the whole file into a DOM tree; a missing or malformed file makes this throw
        // IOException or SAXException.
        Document document = documentBuilder.parse(userConfigFile);

        NodeList userConfigNodes = document.getElementsByTagName("UserConfig_ahmed");
        // Only the first UserConfig_ahmed element counts; if there is none, item(0) returns null
        // and the next line throws NullPointerException.
        Node userConfigNode = userConfigNodes.item(0);
        if (userConfigNode.getNodeType() == Node.ELEMENT_NODE) {
            Element userConfigElement = (Element) userConfigNode;

            // Each block below takes the first descendant with the tag, then the value of its
            // first child node, trimmed; a missing tag or an element with no text child gives null
            // and a NullPointerException, so for example an empty num1 element cannot be read
            // back.
            NodeList num1 = userConfigElement.getElementsByTagName("num1");
            Element num1Element = (Element)num1.item(0);
            NodeList node= num1Element.getChildNodes();
            userConfig.setnum1(node.item(0).getNodeValue().trim());

            NodeList num2 = userConfigElement.getElementsByTagName("num2");
            Element num2Element = (Element)num2.item(0);
            node= num2Element.getChildNodes();
            userConfig.setnum2(node.item(0).getNodeValue().trim());

            NodeList num3 = userConfigElement.getElementsByTagName("num3");
            Element num3Element = (Element)num3.item(0);
            node= num3Element.getChildNodes();
            userConfig.setnum3(node.item(0).getNodeValue().trim());

            NodeList num4 = userConfigElement.getElementsByTagName("num4");
            Element num4Element = (Element)num4.item(0);
            node= num4Element.getChildNodes();
            userConfig.setnum4(node.item(0).getNodeValue().trim());

            NodeList num5 = userConfigElement.getElementsByTagName("num5");
            Element num5Element = (Element)num5.item(0);
            node= num5Element.getChildNodes();
            userConfig.setnum5(node.item(0).getNodeValue().trim());

            NodeList num9 = userConfigElement.getElementsByTagName("num9");
            Element num9Element = (Element)num9.item(0);
            node= num9Element.getChildNodes();
            userConfig.setnum9(node.item(0).getNodeValue().trim());

            NodeList num7 = userConfigElement.getElementsByTagName("num7");
            Element num7Element = (Element)num7.item(0);
            node= num7Element.getChildNodes();
            userConfig.setnum7(node.item(0).getNodeValue().trim());

            NodeList num8 = userConfigElement.getElementsByTagName("num8");
            Element num8Element = (Element)num8.item(0);
            node= num8Element.getChildNodes();
            userConfig.setnum8(node.item(0).getNodeValue().trim());

            NodeList val1 = userConfigElement.getElementsByTagName("val1");
            Element val1Element = (Element)val1.item(0);
            node= val1Element.getChildNodes();
            userConfig.setval1(node.item(0).getNodeValue().trim());

            NodeList num6 = userConfigElement.getElementsByTagName("num6");
            Element num6Element = (Element)num6.item(0);
            node= num6Element.getChildNodes();
            userConfig.setnum6(node.item(0).getNodeValue().trim());

            NodeList val2 = userConfigElement.getElementsByTagName("val2");
            Element val2Element = (Element)val2.item(0);
            node= val2Element.getChildNodes();
            userConfig.setval2(node.item(0).getNodeValue().trim());

            NodeList val3 = userConfigElement.getElementsByTagName("val3");
            Element val3Element = (Element)val3.item(0);
            node= val3Element.getChildNodes();
            userConfig.setval3(node.item(0).getNodeValue().trim());

            // duhr_us5 goes into setus5, and the us5 block further down calls setus5 again, so the
            // value of the us5 element is the one left on the object.
            NodeList duhr_us5 = userConfigElement.getElementsByTagName("duhr_us5");
            Element duhr_us5Element = (Element)duhr_us5.item(0);
            node= duhr_us5Element.getChildNodes();
            userConfig.setus5(node.item(0).getNodeValue().trim());

            NodeList val5 = userConfigElement.getElementsByTagName("val5");
            Element val5Element = (Element)val5.item(0);
            node= val5Element.getChildNodes();
            userConfig.setval5(node.item(0).getNodeValue().trim());

            NodeList val6 = userConfigElement.getElementsByTagName("val6");
            Element val6Element = (Element)val6.item(0);
            node= val6Element.getChildNodes();
            userConfig.setval6(node.item(0).getNodeValue().trim());

            NodeList val7 = userConfigElement.getElementsByTagName("val7");
            Element val7Element = (Element)val7.item(0);
            node= val7Element.getChildNodes();
            userConfig.setval7(node.item(0).getNodeValue().trim());

            NodeList val8 = userConfigElement.getElementsByTagName("val8");
            Element val8Element = (Element)val8.item(0);
            node= val8Element.getChildNodes();
            userConfig.setval8(node.item(0).getNodeValue().trim());

            NodeList val9 = userConfigElement.getElementsByTagName("val9");
            Element val9Element = (Element)val9.item(0);
            node= val9Element.getChildNodes();
            userConfig.setval9(node.item(0).getNodeValue().trim());

            NodeList us1 = userConfigElement.getElementsByTagName("us1");
            Element us1Element = (Element)us1.item(0);
            node= us1Element.getChildNodes();
            userConfig.setus1(node.item(0).getNodeValue().trim());

            NodeList us2 = userConfigElement.getElementsByTagName("us2");
            Element us2Element = (Element)us2.item(0);
            node= us2Element.getChildNodes();
            userConfig.setus2(node.item(0).getNodeValue().trim());

            NodeList us3 = userConfigElement.getElementsByTagName("us3");
            Element us3Element = (Element)us3.item(0);
            node= us3Element.getChildNodes();
            userConfig.setus3(node.item(0).getNodeValue().trim());

            NodeList us4 = userConfigElement.getElementsByTagName("us4");
            Element us4Element = (Element)us4.item(0);
            node= us4Element.getChildNodes();
            userConfig.setus4(node.item(0).getNodeValue().trim());

            NodeList us5 = userConfigElement.getElementsByTagName("us5");
            Element us5Element = (Element)us5.item(0);
            node= us5Element.getChildNodes();
            userConfig.setus5(node.item(0).getNodeValue().trim());

            NodeList us6 = userConfigElement.getElementsByTagName("us6");
            Element us6Element = (Element)us6.item(0);
            node= us6Element.getChildNodes();
            userConfig.setus6(node.item(0).getNodeValue().trim());

        }

        return userConfig;
    }

    /**
     * Overwrites the whole file with the values of userConfig; paths are resolved first, then the
     * file is truncated and written.
     */
    public void addUserConfig(UserConfig_ahmed userConfig) throws ParserConfigurationException, TransformerException, SAXException, IOException {

        // Sets the paths and makes sure the directory and file exist; if the file was missing,
        // this first writes defaults through addDefaultUserConfig, which puts them on the object
        // from getSingleton1, so when userConfig is that same object its values are replaced
        // before being written below.
        this.createSallyFileConfig();
        // Opening without append truncates the file, so an exception while serializing leaves it
        // partly written.
        FileOutputStream fi = new FileOutputStream(userConfigFile);

        XmlSerializer xmlSerializer = Xml.newSerializer();
        xmlSerializer.setOutput(fi, "UTF-8");
        // A null encoding here keeps the UTF-8 given to setOutput, and true marks the XML
        // declaration as standalone.
        xmlSerializer.startDocument(null, true);
        // The root is configurations with a single UserConfig_ahmed child; getUserConfig finds
        // that child by tag name at any depth.
        xmlSerializer.startTag(null, "configurations");
        xmlSerializer.startTag(null, "UserConfig_ahmed");

            xmlSerializer.startTag(null, "num1");
            xmlSerializer.text(userConfig.getnum1());
            xmlSerializer.endTag(null, "num1");

            xmlSerializer.startTag(null, "num2");
            xmlSerializer.text(userConfig.getnum2());
            xmlSerializer.endTag(null, "num2");

            xmlSerializer.startTag(null, "num3");
            xmlSerializer.text(userConfig.getnum3());
            xmlSerializer.endTag(null, "num3");

            xmlSerializer.startTag(null, "num4");
            xmlSerializer.text(userConfig.getnum4());
            xmlSerializer.endTag(null, "num4");

            xmlSerializer.startTag(null, "num5");
            xmlSerializer.text(userConfig.getnum5());
            xmlSerializer.endTag(null, "num5");


            xmlSerializer.startTag(null, "num9");
            xmlSerializer.text(userConfig.getnum9());
            xmlSerializer.endTag(null, "num9");

            xmlSerializer.startTag(null, "num7");
            xmlSerializer.text(userConfig.getnum7());
            xmlSerializer.endTag(null, "num7");

            xmlSerializer.startTag(null, "num8");
            xmlSerializer.text(userConfig.getnum8());
            xmlSerializer.endTag(null, "num8");

            xmlSerializer.startTag(null, "val1");
            xmlSerializer.text(userConfig.getval1());
            xmlSerializer.endTag(null, "val1");

            xmlSerializer.startTag(null, "num6");
            xmlSerializer.text(userConfig.getnum6());
            xmlSerializer.endTag(null, "num6");

            xmlSerializer.startTag(null, "val2");
            xmlSerializer.text(userConfig.getval2());
            xmlSerializer.endTag(null, "val2");

            xmlSerializer.startTag(null, "val3");
            xmlSerializer.text(userConfig.getval3());
            xmlSerializer.endTag(null, "val3");

            // Written from getus5, the same getter the us5 element below uses, so both elements
            // carry the same text.
            xmlSerializer.startTag(null, "duhr_us5");
            xmlSerializer.text(userConfig.getus5());
            xmlSerializer.endTag(null, "duhr_us5");

            xmlSerializer.startTag(null, "val5");
            xmlSerializer.text(userConfig.getval5());
            xmlSerializer.endTag(null, "val5");

            xmlSerializer.startTag(null, "val6");
            xmlSerializer.text(userConfig.getval6());
            xmlSerializer.endTag(null, "val6");

            xmlSerializer.startTag(null, "val7");
            xmlSerializer.text(userConfig.getval7());
            xmlSerializer.endTag(null, "val7");

            xmlSerializer.startTag(null, "val8");
            xmlSerializer.text(userConfig.getval8());
            xmlSerializer.endTag(null, "val8");

            xmlSerializer.startTag(null, "val9");
            xmlSerializer.text(userConfig.getval9());
            xmlSerializer.endTag(null, "val9");

            xmlSerializer.startTag(null, "us1");
            xmlSerializer.text(userConfig.getus1());
            xmlSerializer.endTag(null, "us1");

            xmlSerializer.startTag(null, "us2");
            xmlSerializer.text(userConfig.getus2());
            xmlSerializer.endTag(null, "us2");

            xmlSerializer.startTag(null, "us3");
            xmlSerializer.text(userConfig.getus3());
            xmlSerializer.endTag(null, "us3");

            xmlSerializer.startTag(null, "us4");
            xmlSerializer.text(userConfig.getus4());
            xmlSerializer.endTag(null, "us4");

            xmlSerializer.startTag(null, "us5");
            xmlSerializer.text(userConfig.getus5());
            xmlSerializer.endTag(null, "us5");

            xmlSerializer.startTag(null, "us6");
            xmlSerializer.text(userConfig.getus6());
            xmlSerializer.endTag(null, "us6");

        xmlSerializer.endTag(null, "UserConfig_ahmed");
        xmlSerializer.endTag(null, "configurations");
        xmlSerializer.endDocument();

        // flush pushes any output the serializer still buffers into the stream before it is
        // closed.
        xmlSerializer.flush();
        fi.close();
    }

    /**
     * Puts fixed starting values on the object from getSingleton1 and writes them; called from
     * createSallyFileConfig right after the empty file is created.
     */
    private void addDefaultUserConfig() throws ParserConfigurationException, TransformerException, SAXException, IOException {
        UserConfig_ahmed userConfig = UserConfig_ahmed.getSingleton1();

        userConfig.setnum1("0");
        userConfig.setnum2("0");
        userConfig.setnum3("0");
        userConfig.setnum4("0");
        userConfig.setnum5("0");

        userConfig.setnum6("0");
        userConfig.setnum7("0");
        userConfig.setnum8("0");
        userConfig.setnum9("1");


        userConfig.setval1("1");
        userConfig.setval2("1");
        userConfig.setval3("1");
        userConfig.setval4("60");
        userConfig.setval5("10");
        userConfig.setval6("60");
        userConfig.setval7("0");
        userConfig.setval8("0");
        userConfig.setval9("0");


        // Every default is a string, and addUserConfig passes the getters straight to the
        // serializer text, so the file holds exactly these strings.
        userConfig.setus1("randum5");
        userConfig.setus2("randum5");
        userConfig.setus3("randum5");
        userConfig.setus4("randum5");
        userConfig.setus5("randum5");
        userConfig.setus6("0");

        // The file already exists at this point, so the nested createSallyFileConfig inside
        // addUserConfig only resolves paths before these defaults are written.
        this.addUserConfig(userConfig);
    }
    /**
     * Returns whatever setElement last stored, or null before any call.
     */
    public Element getElement() {
        return element;
    }

    public void setElement(Element element) {
        this.element = element;
    }


}
