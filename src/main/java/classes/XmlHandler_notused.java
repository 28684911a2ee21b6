/*
 * Keeps a set of settings in an XML file, UserConfig_notused.xml, in the app cache directory or
 * else in a .sally1 folder on mounted external storage, and seeds it with defaults when the file
 * is missing. setParameters must come first: it stores the Context that createSallyFileConfig uses
 * to locate the directory, and that method sets the file used by getUserConfig and addUserConfig.
 * getUserConfig parses the file with a DOM parser into the object from
 * UserConfig_notused.getSingleton1(), and addUserConfig rewrites the whole file with an
 * XmlSerializer. getSingleton shares one handler, with its file and context, across callers.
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

public class XmlHandler_notused   {
    /**
     * Null until the first getSingleton call, which creates it; later calls return that same
     * instance.
     */
    private static XmlHandler_notused xmlHandler;
    /**
     * Set by createSallyFileConfig to either context.getCacheDir() or the .sally1 folder on
     * external storage.
     */
    private File cacheDir;

    /**
     * Read and written only through getElement and setElement; the parsing and writing methods
     * never touch it.
     */
    private Element element;

    /**
     * Set by setParameters. If it is still null when createSallyFileConfig runs, getCacheDir()
     * throws inside the try and the catch falls back to external storage.
     */
    private Context context;
    /**
     * Reassigned on every createSallyFileConfig call; getUserConfig parses it and addUserConfig
     * overwrites it.
     */
    private File userConfigFile;

    public static XmlHandler_notused getSingleton() {
        if(xmlHandler ==null)
            xmlHandler =new XmlHandler_notused();
        return xmlHandler;
    }

    /**
     * Stores the Context and then resolves and creates the file in one step, so the file exists
     * before getUserConfig parses it.
     */
    public void setParameters(Context c)throws ParserConfigurationException, TransformerException, SAXException, IOException{
        context=c;

        createSallyFileConfig();
    }
    /**
     * Resolves the directory and file, creates the directory if absent, and on the first run
     * creates an empty file and fills it with defaults; once the file exists, a call only
     * re-resolves the paths.
     */
    public void createSallyFileConfig()throws ParserConfigurationException, TransformerException, SAXException, IOException{
        try {
            // getCacheDir() is tried first; any exception here, including one from a null context,
            // moves control to the catch branch.
            cacheDir = context.getCacheDir();
            userConfigFile = new File(cacheDir,"UserConfig_notused.xml");

        } catch (Exception e) {
            // fall back to external storage when the cache dir is unavailable
            if(Environment.getExternalStorageState().
                    equals(Environment.MEDIA_MOUNTED)) {
                cacheDir= new File(Environment.
                        getExternalStorageDirectory(),".sally1");
                userConfigFile = new File(cacheDir,"UserConfig_notused.xml");
            }
        }

        // mkdirs also creates missing parent folders; its boolean result is not checked, so a
        // failure only surfaces when the file is created below.
        if (!cacheDir.exists()){
            cacheDir.mkdirs();
        }

        // The order matters: addDefaultUserConfig calls addUserConfig, which calls this method
        // again, and because createNewFile has already run, the nested call finds the file and
        // skips this block instead of seeding in a loop.
        if(!userConfigFile.exists()){
            try {
                userConfigFile.createNewFile();
                addDefaultUserConfig();
            } catch (IOException e) {
                // a partly written file would never be seeded again: the next call writes it anew
                userConfigFile.delete();
            }


        }
    }
    /**
     * Fills the object from UserConfig_notused.getSingleton1() and returns it. Each setting is
     * read the same way: the first element with that tag name inside the first UserConfig_notused
     * element, then the text of its first child node, trimmed. Lookups go by tag name, so the
     * order of tags in the file does not matter.
     */
    public UserConfig_notused getUserConfig()throws ParserConfigurationException,SAXException, IOException, TransformerException {
        UserConfig_notused userConfig= UserConfig_notused.getSingleton1();
        DocumentBuilderFactory documentBuilderFactory= DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder=documentBuilderFactory.newDocumentBuilder();

        // Throws SAXException on malformed XML and IOException when the file cannot be read.
        Document document=documentBuilder.parse(userConfigFile);
        NodeList con=document.getElementsByTagName("UserConfig_notused");
        // Only the first UserConfig_notused element is used; if the file has none, item(0) returns
        // null and getNodeType throws NullPointerException.
        Node p= con.item(0);
        if (p.getNodeType() == Node.ELEMENT_NODE) {
            Element e1 = (Element) p;

            NodeList nodelist = e1.getElementsByTagName("num1");
            Element nele= (Element)nodelist.item(0);
            NodeList node1= nele.getChildNodes();
            // An empty element such as <num1/> has no child nodes, so item(0) is null and
            // getNodeValue throws; every tag read here needs a non-empty text value.
            userConfig.setnum1(node1.item(0).getNodeValue().trim());

            NodeList nodelist2 = e1.getElementsByTagName("num2");
            Element nele2= (Element)nodelist2.item(0);
            NodeList node2= nele2.getChildNodes();
            userConfig.setnum2(node2.item(0).getNodeValue().trim());

            NodeList nodelist3 = e1.getElementsByTagName("num3");
            Element nele3= (Element)nodelist3.item(0);
            NodeList node3= nele3.getChildNodes();
            userConfig.setnum3(node3.item(0).getNodeValue().trim());

            NodeList nodelist4 = e1.getElementsByTagName("num4");
            Element nele4= (Element)nodelist4.item(0);
            NodeList node4= nele4.getChildNodes();
            userConfig.setnum4(node4.item(0).getNodeValue().trim());

            NodeList nodelist5 = e1.getElementsByTagName("num5");
            Element nele5= (Element)nodelist5.item(0);
            NodeList node5= nele5.getChildNodes();
            userConfig.setnum5(node5.item(0).getNodeValue().trim());


            NodeList nodelist9 = e1.getElementsByTagName("num9");
            Element nele9= (Element)nodelist9.item(0);
            NodeList node9= nele9.getChildNodes();
            userConfig.setnum9(node9.item(0).getNodeValue().trim());

            NodeList nodelist7 = e1.getElementsByTagName("num7");
            Element nele7= (Element)nodelist7.item(0);
            NodeList node7= nele7.getChildNodes();
            userConfig.setnum7(node7.item(0).getNodeValue().trim());

            NodeList nodelist8 = e1.getElementsByTagName("num8");
            Element nele8= (Element)nodelist8.item(0);
            NodeList node8= nele8.getChildNodes();
            userConfig.setnum8(node8.item(0).getNodeValue().trim());

            NodeList nodelist10 = e1.getElementsByTagName("val1");
            Element nele10= (Element)nodelist10.item(0);
            NodeList node10= nele10.getChildNodes();
            userConfig.setval1(node10.item(0).getNodeValue().trim());

            NodeList nodelist11 = e1.getElementsByTagName("num6");
            Element nele11= (Element)nodelist11.item(0);
            NodeList node11= nele11.getChildNodes();
            userConfig.setnum6(node11.item(0).getNodeValue().trim());


            NodeList nodelist12 = e1.getElementsByTagName("val2");
            Element nele12= (Element)nodelist12.item(0);
            NodeList node12= nele12.getChildNodes();
            userConfig.setval2(node12.item(0).getNodeValue().trim());

            NodeList nodelist13 = e1.getElementsByTagName("val3");
            Element nele13= (Element)nodelist13.item(0);
            NodeList node13= nele13.getChildNodes();
            userConfig.setval3(node13.item(0).getNodeValue().trim());

            // duhr_us5 goes into setus5, as us5 does further down; because us5 is read later, its
            // value is the one left in userConfig.
            NodeList nodelist16 = e1.getElementsByTagName("duhr_us5");
            Element nele16= (Element)nodelist16.item(0);
            NodeList node16= nele16.getChildNodes();
            userConfig.setus5(node16.item(0).getNodeValue().trim());

            NodeList nodelist17 = e1.getElementsByTagName("val5");
            Element nele17= (Element)nodelist17.item(0);
            NodeList node17= nele17.getChildNodes();
            userConfig.setval5(node17.item(0).getNodeValue().trim());

            NodeList nodelist18 = e1.getElementsByTagName("val6");
            Element nele18= (Element)nodelist18.item(0);
            NodeList node18= nele18.getChildNodes();
            userConfig.setval6(node18.item(0).getNodeValue().trim());

            NodeList nodelist19 = e1.getElementsByTagName("val7");
            Element nele19= (Element)nodelist19.item(0);
            NodeList node19= nele19.getChildNodes();
            userConfig.setval7(node19.item(0).getNodeValue().trim());

            NodeList nodelist20 = e1.getElementsByTagName("val8");
            Element nele20= (Element)nodelist20.item(0);
            NodeList node20= nele20.getChildNodes();
            userConfig.setval8(node20.item(0).getNodeValue().trim());

            NodeList nodelist21 = e1.getElementsByTagName("val9");
            Element nele21= (Element)nodelist21.item(0);
            NodeList node21= nele21.getChildNodes();
            userConfig.setval9(node21.item(0).getNodeValue().trim());

            NodeList nodelist22 = e1.getElementsByTagName("us1");
            Element nele22= (Element)nodelist22.item(0);
            NodeList node22= nele22.getChildNodes();
            userConfig.setus1(node22.item(0).getNodeValue().trim());

            NodeList nodelist23 = e1.getElementsByTagName("us2");
            Element nele23= (Element)nodelist23.item(0);
            NodeList node23= nele23.getChildNodes();
            userConfig.setus2(node23.item(0).getNodeValue().trim());

            NodeList nodelist24 = e1.getElementsByTagName("us3");
            Element nele24= (Element)nodelist24.item(0);
            NodeList node24= nele24.getChildNodes();
            userConfig.setus3(node24.item(0).getNodeValue().trim());

            NodeList nodelist25 = e1.getElementsByTagName("us4");
            Element nele25= (Element)nodelist25.item(0);
            NodeList node25= nele25.getChildNodes();
            userConfig.setus4(node25.item(0).getNodeValue().trim());

            NodeList nodelist26 = e1.getElementsByTagName("us5");
            Element nele26= (Element)nodelist26.item(0);
            NodeList node26= nele26.getChildNodes();
            userConfig.setus5(node26.item(0).getNodeValue().trim());

            NodeList nodelist27 = e1.getElementsByTagName("us6");
            Element nele27= (Element)nodelist27.item(0);
            NodeList node27= nele27.getChildNodes();
            userConfig.setus6(node27.item(0).getNodeValue().trim());
        }
        return userConfig;
    }
    /**
     * Writes a configurations root holding one UserConfig_notused element with one child tag per
     * setting, the layout getUserConfig reads back.
     */
    public void addUserConfig(UserConfig_notused userConfig)throws ParserConfigurationException, TransformerException, SAXException, IOException {
        // Ensures the directory and file exist; when the file is missing, defaults are first
        // written through a nested call, and this call then opens the file again and writes over
        // them.
        createSallyFileConfig();
        // Opening without append truncates the file, so the tags below replace its whole content.
        FileOutputStream outputStream = new FileOutputStream(userConfigFile);

        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(outputStream, "UTF-8");
        // Writes the XML declaration with UTF-8 encoding and standalone set to true.
        serializer.startDocument(null, Boolean.valueOf(true));
        serializer.startTag(null, "configurations");
        serializer.startTag(null, "UserConfig_notused");
        serializer.startTag(null, "num1");
        // num1 to num5 and, further down, num6 come from static getters on UserConfig_notused; all
        // other tags come from the userConfig argument.
        serializer.text(UserConfig_notused.getnum1());
        serializer.endTag(null, "num1");
        serializer.startTag(null, "num2");
        serializer.text(UserConfig_notused.getnum2());
        serializer.endTag(null, "num2");
        serializer.startTag(null, "num3");
        serializer.text(UserConfig_notused.getnum3());
        serializer.endTag(null, "num3");
        serializer.startTag(null, "num4");
        serializer.text(UserConfig_notused.getnum4());
        serializer.endTag(null, "num4");
        serializer.startTag(null, "num5");
        serializer.text(UserConfig_notused.getnum5());
        serializer.endTag(null, "num5");
        serializer.startTag(null, "num9");
        serializer.text(userConfig.getnum9());
        serializer.endTag(null, "num9");
        serializer.startTag(null, "num7");
        serializer.text(userConfig.getnum7());
        serializer.endTag(null, "num7");
        serializer.startTag(null, "num8");
        serializer.text(userConfig.getnum8());
        serializer.endTag(null, "num8");
        serializer.startTag(null, "val1");
        serializer.text(userConfig.getval1());
        serializer.endTag(null, "val1");
        serializer.startTag(null, "num6");
        serializer.text(UserConfig_notused.getnum6());
        serializer.endTag(null, "num6");
        serializer.startTag(null, "val2");
        serializer.text(userConfig.getval2());
        serializer.endTag(null, "val2");
        serializer.startTag(null, "val3");
        serializer.text(userConfig.getval3());
        serializer.endTag(null, "val3");
        // Both duhr_us5 and us5 are written from getus5, so the two tags always hold the same
        // text.
        serializer.startTag(null, "duhr_us5");
        serializer.text(userConfig.getus5());
        serializer.endTag(null, "duhr_us5");
        serializer.startTag(null, "val5");
        serializer.text(userConfig.getval5());
        serializer.endTag(null, "val5");
        serializer.startTag(null, "val6");
        serializer.text(userConfig.getval6());
        serializer.endTag(null, "val6");
        serializer.startTag(null, "val7");
        serializer.text(userConfig.getval7());
        serializer.endTag(null, "val7");
        serializer.startTag(null, "val8");
        serializer.text(userConfig.getval8());
        serializer.endTag(null, "val8");
        serializer.startTag(null, "val9");
        serializer.text(userConfig.getval9());
        serializer.endTag(null, "val9");
        serializer.startTag(null, "us1");
        serializer.text(userConfig.getus1());
        serializer.endTag(null, "us1");
        serializer.startTag(null, "us2");
        serializer.text(userConfig.getus2());
        serializer.endTag(null, "us2");
        serializer.startTag(null, "us3");
        serializer.text(userConfig.getus3());
        serializer.endTag(null, "us3");
        serializer.startTag(null, "us4");
        serializer.text(userConfig.getus4());
        serializer.endTag(null, "us4");
        serializer.startTag(null, "us5");
        serializer.text(userConfig.getus5());
        serializer.endTag(null, "us5");
        serializer.startTag(null, "us6");
        serializer.text(userConfig.getus6());
        serializer.endTag(null, "us6");
        serializer.endTag(null, "UserConfig_notused");
        serializer.endTag(null, "configurations");
        serializer.endDocument();
        // Pushes buffered serializer output into the stream before it is closed.
        serializer.flush();
        outputStream.close();
    }
    /**
     * Sets starting values on the object from UserConfig_notused.getSingleton1() and writes them:
     * num9 and val1 to val3 are 1, val4 and val6 are 60, val5 is 10, and all others are 0. Called
     * only from createSallyFileConfig, right after the empty file is created.
     */
    private void addDefaultUserConfig()throws ParserConfigurationException, TransformerException, SAXException, IOException{


        {
            UserConfig_notused userConfig= UserConfig_notused.getSingleton1();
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
            // addUserConfig writes no val4 tag, so this value stays in memory only and
            // getUserConfig never reads it back.
            userConfig.setval4("60");
            userConfig.setval5("10");
            userConfig.setval6("60");
            userConfig.setval7("0");
            userConfig.setval8("0");
            userConfig.setval9("0");
            userConfig.setus1("0");
            userConfig.setus2("0");
            userConfig.setus3("0");
            userConfig.setus4("0");
            userConfig.setus5("0");
            userConfig.setus6("0");
            // The nested createSallyFileConfig inside addUserConfig finds the file already created
            // and returns without seeding again.
            addUserConfig(userConfig);

        }


    }





    public Element getElement() {
        return element;
    }

    public void setElement(Element element) {
        this.element = element;
    }


}
