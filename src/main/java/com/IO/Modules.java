package com.IO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.imageio.stream.FileImageOutputStream;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.ProgressMonitor;

/* most methods are based on experimentation and may be bad practice
*
* Notes:
*   - create color table modifying method
*   - remove unnecessary bracketing e.g. {}
*   - excess break fixing e.g. ( + + ; ) + + to ( + + ) + +
*  */

@SuppressWarnings({"UnnecessaryInitCause", "SpellCheckingInspection"})
public interface Modules {

    ArrayList<colorSpace> ColorSpace = new ArrayList<>();

    interface GUI {
        PipedOutputStream temp = new PipedOutputStream();  //pipe2 end
        PipedInputStream tempIn = new PipedInputStream();  //pipe1 end
        ByteArrayOutputStream tempOut = new ByteArrayOutputStream(); // temp buffer
        Thread sysSend = new Thread(() -> {
            try {
                tempOut.writeTo(temp); //write into pipe2
            } catch (IOException ignored) {  }
        });

        class labels {
            Color color = new Color(10, 32, 111);

            JLabel coloredJLabel(String text, Color FGC, Color BGC) {
                JLabel cld_text = new JLabel();
                cld_text.setForeground(FGC);
                cld_text.setBackground(BGC);
                cld_text.setText(text);

                return cld_text;
            }
        }



        class tabData implements GUI { // features Experimental stuff. Literally just tabs, warning: messes with static stuff being it's a subclass
            public Dimension screenSize; // sets size arbitrarily
            public Dimension size; // for custom size
            public ArrayList<tab> tabList = new ArrayList<>();
            public TextIO textIO;
            int preferredWidth;
            int preferredHeight;
            String name;
            boolean ioMode = true;
            JFrame frame;

            public void setIoMode(boolean ioMode) {
                this.ioMode = ioMode;
            }

            public void setName(String name) {
                this.name = name;
                frame = new JFrame(name);
                frame.setBounds(screenSize.width - preferredWidth,
                    0, preferredWidth, preferredHeight);
                frame.setVisible(true);
            }

            public void build() {
                build(true, "GUI");
            }

            public void build(boolean ioMode, String appName) {
                build(ioMode, appName, false);
            }

            /**
             * Method for building GUI
             * setting up the instance
             * board, creating console,
             * and applying icon image
             * to the frame object
             *
             * @param ioMode not used here
             * @param appName the name of the app
             * @param nohead no log created
             * */
            public void build(boolean ioMode, String appName, boolean nohead) {
                screenSize = this.size != null ? this.size.getSize() : Toolkit.getDefaultToolkit().getScreenSize();
                preferredWidth = screenSize.width + 2;
                preferredHeight = screenSize.height + 2;
                int[] ico = new int[256];
                Arrays.fill(ico, 0xFFFF00); // fills with yellow
                for (int i = 0; i < ico.length; i += 16) { // scans every 16
                    // calculates the row number
                    final int num = i / 16;
                    // declares the color schemes
                    final int cyan = Color.cyan.getRGB(),
                        blue = Color.blue.getRGB();
                    // overrides the color scheme
                    ico[i + 1] = cyan;
                    ico[i + 14] = cyan;
                    ico[i] = blue;
                    ico[i + 15] = blue;
                    // outline
                    if (num == 0 || num == 15) {
                        Arrays.fill(ico, i, i + 16, blue);
                    }
                    // shadow
                    if (1 == num || num == 14) {
                        Arrays.fill(ico, i + 1, i + 14, cyan);
                    }
                    // eye line
                    if (7 <= num && num <= 9) {
                        Arrays.fill(ico, i + 6, i + 10, cyan);
                    }
                    // eye
                    if (6 <= num && num <= 10) {
                        Arrays.fill(ico, i + 7, i + 9, blue);
                    }
                }
                int pos = 0;
                this.setName(appName);
                textIO = new TextIO(name, true, true, nohead);

                try {
                    tempIn.connect(temp); //connect other end to console
                    sysSend.start(); //start pipe thread
                }
                catch (Exception ignored) {
                } //do nothing

                //initialize icon
                BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_BGR);

                for (int y = 0; y < 16; y++) {
                    for (int x = 0; x < 16; x++) {
                        image.setRGB(x, y, ico[pos++]);
                    }
                }
                frame.setIconImage(image);
                //setup frame size
                frame.setSize(preferredWidth, preferredHeight);

                //set app close on exit
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

                //build the tabbed GUI
                addToPane(frame.getContentPane());
                frame.addKeyListener(new keys()); // typed lines to tempIn

                //display it
                frame.setVisible(true);
            }

            public void close() {
                frame.dispose();
                if (ioMode) {
                    textIO.Close();
                }
            }

            public void addToPane(Container pane) {
                // creates a new container
                JTabbedPane tabbedPane = new JTabbedPane();
                tabbedPane.setSize(preferredWidth, preferredHeight);
                new tabPanel(tabbedPane);
                tabbedPane.addKeyListener(new keys()); // typed lines to tempIn, once the tabs have the focus
                pane.add(tabbedPane, BorderLayout.WEST);
            }

            @SuppressWarnings("SameParameterValue")
            protected JPanel about(String info) {
                // creates a JLable/Window of coded text from input
                JPanel pane = new JPanel();
                pane.setSize(preferredWidth, preferredHeight);
                pane.add(new JLabel(name + "\nThis program was written by AV." +
                    "\n" + info));
                return pane;
            }

            public static class tab {
                String title;
                String tooltip;
                ImageIcon icon = new ImageIcon();
                Container jPanel;
                BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_BGR);
                int w = 16, h = 16, pos = 0;

                public tab(String title, String tooltip, Container jPanel) {
                    int[] error = new int[256];
                    Arrays.fill(error, 0xFF00FF); // magenta
                    for (int i = 0; i < error.length; i += 16) {
                        Arrays.fill(error, 8 >= i / 16 ? i : i + 7,
                            8 >= i / 16 ? i + 7 : i + 15, 0xFFFF00); //splits the error code into 2 parts
                    }
                    icon = new tab(title, tooltip, jPanel, error).icon;
                    this.title = title;
                    this.tooltip = tooltip;
                    this.jPanel = jPanel;
                }

                public tab(String title, String tooltip, Container jPanel, int[] img, @SuppressWarnings("all") int... d) {

                    if (d.length >= 2) {
                        w = d[0];
                        h = d[1];
                    }
                    image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                    this.title = title;
                    this.tooltip = tooltip;
                    //initialize icon
                    for (int y = 0; y < h; y++) {
                        for (int x = 0; x < w; x++) {
                            image.setRGB(x, y, img[pos++]);
                        }
                    }
                    icon.setImage(image);
                    image = null;

                    this.jPanel = jPanel;

                }
            }

            public class tabPanel {
                JTabbedPane tabbedPane;

                public tabPanel(JTabbedPane tabbedPane) {
                    this.tabbedPane = tabbedPane;
                    addTabs(); // add tabs to pane
                }

                void addTabs() {

                    // creates tabs from inputs
                    for (tab tab : tabList) {
                        //create the tooltip
                        JPanel obj = new JPanel();
                        obj.setToolTipText(tab.tooltip);
                        //construct the interface
                        obj.add(tab.jPanel);
                        // apply it on new tab
                        tabbedPane.addTab(tab.title, tab.icon, obj);
                    }

                }

            }

        }
        class keys implements KeyListener {
            /* Handles all GUI event keypresses
             */

            @Override
            public void keyTyped(KeyEvent e) { }

            @Override
            public void keyPressed(KeyEvent e) {
                int key = e.getKeyCode(); //gets keyID
                if ((key > 31 && key < 127) || key == KeyEvent.VK_ENTER) {
                    tempOut.write(key); //writes keys to buffer
                }
                if (key == KeyEvent.VK_ENTER) {
                    try {
                        tempOut.writeTo(temp); //transfers data to pipe2 from temp buffer
                    }
                    catch (IOException ignored) { }
                    tempOut.reset();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) { }
        }

    }

    interface metadata {

        class RTFMeta {
            int year = 1, month = 2, day = 5, hour = 10, minutes = 12;
            String timeCreated = "", margins = "", fonts = "{\\fonttbl{\\f0\\fnil\\fcharset0 Arial;}}",
                revTime = "", colorTbl = "";

            public String getRevTime() {
                return revTime;
            }
            public String getColorTbl( ) {
                return getColorSpace( );
            }
            public String getTimeCreated() {
                return timeCreated;
            }
            public void setTimeCreated() {
                timeCreated = "{\\creatim\\yr" + year + month + day + hour
                    + "\\min" + minutes + "}";
            }
            public void setRevTime(){
                revTime = "{\\revtim\\yr" + year + month + day + hour
                    + "\\min" + minutes + "}";

            }
            public String getMargins() {
                return margins;
            }
            public void setMargins(String margins) {
                this.margins = margins;
            }
            public String getFonts() {
                return fonts;
            }
            public void setFonts(String fonts) {
                this.fonts = fonts;
            }
            public void setColorTbl() {
                colorTbl = getColorSpace();
            }
            public String getColorSpace() {
                //compile color tbl
                StringBuilder colorTable = new StringBuilder("\n{\\colortbl ;\\red0\\green0\\blue0;");
                for (colorSpace addColor : ColorSpace) {
                    colorTable.append("\\red")
                        .append((int) addColor.color[0])
                        .append("\\green")
                        .append((int) addColor.color[1])
                        .append("\\blue")
                        .append((int) addColor.color[2])
                        .append(";");//compile parameters list
                }
                colorTable.append("}");
                return colorTable.toString();
            }
            public String getMetaData() {
                return (!getFonts().equals("") && getFonts() != null ? getFonts() : "")
                    +   (!getColorTbl().equals("") && getColorTbl() != null ? getColorTbl() : "")

                    +   "{\\info" + (!getTimeCreated().equals("") && getTimeCreated() != null ? getTimeCreated() : "")
                    +   (!getRevTime().equals("")  && getRevTime() != null ? getRevTime() : "") + "}"

                    +   (!getMargins().equals("") && getMargins() != null ? getMargins() : "");
            }
        }
    }

    class textTools {
        public String colorAssign(String c_text) {

        /* simple method to assign color based on expression
         * the method works with everything
         * in the HTML5 body, (maybe) including <a> tags.
         * */


            String t_Color = switch (c_text) {
                case "public", "int ", "return", "int" -> "blue";
                case "String", "in", "out" -> "red";
                default -> "black";
            };

            return t_Color.equals("black") ? c_text + " " : "<span style=\"color: "
                + t_Color + ";\">" + c_text + " </span>";
        }
    }

    class FileTools extends GUI.labels {
        TextIO output;
        Container text_Out = new JPanel();

        public Container fileReader(String path) { // reads file from file location
            int temp_code = 0, line_code = 0; // counter variables
            JEditorPane code_text = new JEditorPane();
            code_text.setEditable(false); // do not allow changes
            code_text.setContentType("text/html"); // using HTML5
            code_text.setAlignmentX(Component.LEFT_ALIGNMENT); // left-align text
            StringBuilder text_temp = new StringBuilder("<html><style>html, body, p, font {font-size: 12px;" +
                "}</style><body style=\"font-size: 10px;\">"); // start of HTML5
            textTools obj = new textTools(); // makes code

            try {
                Scanner s = new Scanner(new File(path)); // reads code from file
                Scanner t;
                while (s.hasNextLine()) {
                    temp_code++; // increases code counter
                    String temp = s.nextLine(); // stores line
                    t = new Scanner(temp); // reads line from s
                    text_temp.append("<p id=\"").append(temp_code).append("\">"); // code starts
                    System.out.println(temp_code + "\t" + temp); // prints code for debugging purposes
                    while (t.hasNext()) {
                        line_code++; // increases code counter
                        String L_temp = t.next(); // stores token
                        System.out.println(line_code + "\t" + L_temp); // prints code for debugging purposes
                        text_temp.append(obj.colorAssign(L_temp)); // highlights keywords via colorAssign
                    }
                    text_temp.append("</p>");
                    line_code = 0;
                }
                text_temp.append("</body></html>"); // more code
                System.out.println(text_temp); // prints for debugging purposes
                code_text.setText(String.valueOf(text_temp)); // passes code to container
                text_Out.add(code_text); // adds to window
                s.close();
                return text_Out;
            }
            catch (Exception ignored) {
                return null;
            }
        }

        public Container fileRun(String path, String c_path) { // reads file from console location
            text_Out.add(coloredJLabel("//System.out:", color, Color.WHITE));
            text_Out.add(coloredJLabel("____________________", color, Color.WHITE));
            text_Out.add(new JLabel(""));
            new FileTools().runProcess("java -cp src " + c_path); // runs file from location
            // same as 'java -cp.\src\ FileName'
            // java = java path
            // -cp  = class path

            text_Out.setLayout(new BoxLayout(text_Out, BoxLayout.Y_AXIS)); // sets the layout
            text_Out.add(new JLabel("\t"));
            text_Out.add(coloredJLabel("____________________", color, Color.WHITE));
            text_Out.add(new JLabel(""));
            text_Out.add(coloredJLabel("done", color, Color.WHITE));
            return text_Out;
        }

        public void runProcess(final String command) {
            try {
                Process pro = Runtime.getRuntime().exec(command); // runs the command
                printLines("", pro.getInputStream()); // prints input
                printLines(command + " stderr:", pro.getErrorStream()); // prints errors
                pro.waitFor(); // waiting for the process to finish before writing and continuing execution
            }
            catch (Exception ignored) { }
        }

        public void runProcess(String command, String ProcessName, boolean rc) {
            /* Same as above but with console Output */
            try {
                // process
                output = new TextIO(ProcessName, rc);
                final Process pro = Runtime.getRuntime().exec(command);
                printLines(pro.getInputStream(), ProcessName, rc); //parses output to TextMod
                printLines(command + " stderr:", pro.getErrorStream()); // printed to system out
                pro.waitFor();// waiting for the process to finish before writing and continuing execution
                System.out.println(command + " exitValue() " + pro.exitValue());

            }
            catch (final Exception ignored) { }
        }

        void printLines(String cmd, InputStream ins) {
            final BufferedReader in = new BufferedReader(new InputStreamReader(ins));
            String line;
            Scanner text_Value;


            try {
                while ((line = in.readLine()) != null) {
                    text_Value = new Scanner(line);
                    while(text_Value.hasNextLine()) {
                        System.out.println(cmd + text_Value.nextLine());
                    }
                }
            }
            catch (final Exception ignored) { }
        }

        void printLines(final InputStream ins, String ProcessName, boolean rc) {
            final BufferedReader in = new BufferedReader(new InputStreamReader(ins));
            Scanner text_Value;
            String line;
            try {
                while ((line = in.readLine()) != null) {
                    text_Value = new Scanner(line);
                    while(text_Value.hasNextLine()) {
                        output.TextMod(text_Value.nextLine());
                    }
                }
            }
            catch (final Exception ignored) { }
        }
    }

    class RTFElements extends Elements {
        /* RTF elements */
        public String type = "";

        @Override
        public String getType() {
            return type;
        }

        @Override
        String Element(String code, int location, int mode) {
            metadata.RTFMeta Meta = new metadata.RTFMeta();
            Meta.setTimeCreated();
            if (location == 0) {
                return switch (code) {
                    case "\\rtf" ->
                        //document prototype
                        "{\\rtf1\\ansi\\ansicpg1252\\deff0\\nouicompat\\deflang1033\\deflangfe1033" +
                            Meta.getMetaData() + "\n{\\*\\generator Riched20 10.0.21296}" + "{\\*\\mmathPr\\mnaryLim0" +
                            "\\mdispDef1\\mwrapIndent1440 }\\viewkind4\\uc1";
                    case "\\u" ->
                        //underline
                        "\\ul ";
                    case "\\b" ->
                        //bold
                        "\\b ";
                    case "\\so" ->
                        //strikethrough
                        "\\strike ";
                    case "\\td" ->
                        //table data
                        "";
                    case "\\tde" ->
                        //table data end
                        "";
                    case "\\l", "\\hr" ->
                        //Collapsed Double Space (default)
                        "\\pard\\nowidctlpar\\sa40\\sl240\\slmult1\\fs1"
                        + (mode == 0 ? "" : " ")
                                + new ElementWriter().spaceBefore + new ElementWriter().lineSpace +
                            new ElementWriter().spaceAfter + new ElementWriter().ftSize;
                    case "\\ico" -> "";
                    case "\\nl" -> //numbered list
                            "{\\pntext 1.\\tab}{\\*\\pn\\pnlvlbody\\pnf0" +
                            "\\pnindent0\\pnstart1\\pndec{\\pntxta.}}" +
                                (mode == 0 ? "" : " ");
                    case "\\bl" -> //bulleted
                            "";
                    default ->
                            code;
                };
            } else if (location == 2) {
                return switch (code) {
                    case "\\u" ->
                            //underline end
                            "\\ulnone";
                    case "\\b" ->
                            //bold end
                            "\\b0";
                    case "\\so" ->
                            //strikethrough
                            "\\strike0";
                    case "\\l" ->
                            //hr
                            "";
                    case "\\ico" ->
                            //icon code end
                            "";
                    case "\\nl", "\\bl" ->
                            //list end
                            "";
                    case "\\tde" ->
                            //table data end
                            (mode == 0 ? "\\cell" : "\\cell\\row");
                    default ->
                            //space
                            "";
                };
            }
            return "";
        }
    }

    class CSVElements extends Elements {
        /* CSV elements */
        public String type = "";

        @Override
        public String getType() {
            return type;
        }

        @Override
        String Element(String code, int location, int mode) {
            System.out.println("code: " + code + location);
            if (location == 0 ) {
                return switch (code) {
                    case "\\td" ->
                        //table data
                            "";
                    case "\\tb" ->
                        //tab
                            "\t";
                    case "\\cm" ->
                        //comma
                            ", ";
                    default ->
                        //space
                            "";
                };
            }
            else if (location == 2) {
                return switch (code) {
                    case "\\tb" ->
                            //tab
                            "";
                    case "\\cm" ->
                            //comma
                            "";
                    default ->
                            code;
                };
            }
            return "";
        }
    }

    class UCElements extends Elements {
        /* Doc used: UNICODE SUPPLEMENTS
        Table 3-4. UTF-8 Bit Distribution
        Code Point ↔ UTF-8 Conversion
        First Code Point	Last Code Point	Byte 1	Byte 2	Byte 3	Byte 4
        U+0000	U+007F	    0yyyzzzz	-	    -	    -
        U+0080	U+07FF	    110xxxyy	10yyzzzz	-	    -
        U+0800	U+FFFF	    1110wwww	10xxxxyy	10yyzzzz	-
        U+10000	U+10FFFF	11110uvv	10vvwwww	10xxxxyy	10yyzzzz
        */

        /* UC elements */
        public String type = "Unicode";

        @Override
        public String getType() {
            return type;
        }

        @Override
        String Element(String code, int location, int mode) {
            if (location == 0) {
                return switch (code) {
                    case "\\u" ->
                        //underline
                            (mode == 0 ? "" : "\n");
                    case "\\b" ->
                        //bold
                            "";
                    case "\\so" ->
                        //strikethrough
                            "";
                    case "\\l" ->
                        //hr
                            "";
                    case "\\-" ->
                        //hr
                            "- - - - - - - -";
                    default ->
                            (mode == 0 ? "" : "\n") + code;
                };
            }
            else if (location == 2) {
                //end normal
                return "";
            }
            return code;
        }
        
        public void textFormatCodes() {
            /*\033[0;30-37m Terminal Colors
            Text Single
              (0;30)Color == Black
              (0;31)Color == Red
              (0;32)Color == Green
              (0;33)Color == Yellow
              (0;34)Color == Blue
              (0;35)Color == Magenta
              (0;36)Color == Cyan
              (0;37)Color == White

            Text Bright
              (0;90)Color == Black
              (0;91)Color == Red
              (0;92)Color == Green
              (0;93)Color== Yellow
              (0;94)Color == Blue
              (0;95)Color == Magenta
              (0;96)Color == Cyan
              (0;97)Color == White	

            Background single
              (0;40)Color == Black
              (0;41)Color == Red
              (0;42)Color == Green
              (0;43)Color == Yellow
              (0;44)Color == Blue
              (0;45)Color == Magenta
              (0;46)Color == Cyan
              (0;47)Color == White

            Background bright
              (0;100)Color == Black
              (0;101)Color == Red
              (0;102)Color == Green
              (0;103)Color == Yellow
              (0;104)Color == Blue
              (0;105)Color == Magenta
              (0;106)Color == Cyan
              (0;107)Color == White
             */

            for (int j = 0; j < 107; j++) {
                System.out.println("\\033[0;" + j + j + j + j);
                String temp_text = "";
                Scanner temp_write = new Scanner("");
                try { temp_write = new Scanner(new File("rss/Out.txt")); } catch (Exception ignored) { } // the file so far
                while (temp_write.hasNextLine()) {
                    temp_text += temp_write.nextLine();
                }
                temp_write.close();
                try {
                    Files.writeString(Paths.get("rss/Out.txt"), temp_text + j + j);
                } catch (Exception ignored) { }
            }
        }
    }

    class writer extends ElementWriter {
        public writer() { }

        public writer(String filename, boolean tempWrite, boolean fileMode) {
            super(filename, tempWrite, fileMode);
        }

        @Override
        public boolean getFileMode() {
            return super.getFileMode();
        }

        @Override
        public void setFileMode(boolean fileMode) {
            super.setFileMode(fileMode);
        }

        @Override
        public String getFileName() {
            return super.getFileName();
        }

        @Override
        public void setFileName(String filename) {
            super.setFileName(filename);
        }

        @Override
        public String encoderPassThrough(Scanner reader, int mode, Elements encode) {
            return super.encoderPassThrough(reader, mode, encode);
        }

        @Override
        String encode(Scanner reader, int mode, Elements encode) {
            return super.encode(reader, mode, encode);
        }

        @Override
        public void setContent(Object content) {
            super.setContent(content);
        }

        @Override
        public void setFH(int size) {
            super.setFH(size);
        }

        @Override
        public void setContent(String content) {
            super.setContent(content);
        }

        @Override
        public void setFormat(String src) {
            super.setFormat(src);
        }

        @Override
        public void setLineSpace(int lineSpace) {
            super.setLineSpace(lineSpace);
        }

        @Override
        public void setSpaceAfter(int spaceAfter) {
            super.setSpaceAfter(spaceAfter);
        }

        @Override
        public void setSpaceBefore(int spaceBefore) {
            super.setSpaceBefore(spaceBefore);
        }

        @Override
        public Scanner WMode() {
            return super.WMode();
        }

        @Override
        public void writeln() {
            super.writeln();
        }

        @Override
        public void write() {
            super.write();
        }

        @Override
        public void write(int mode) {
            super.write(mode);
        }

        @Override
        public void cleanup() {
            super.cleanup();
        }

        @Override
        public void setFtColor(int color) {
            super.setFtColor(color);
        }
    }

    class ElementWriter {
        byte[] content;
        String filename = "", ftSize = "", ftColor = "", spaceAfter = "",
            lineSpace = "", format = "", tempFile = "temp/temp.txt",
            spaceBefore = "";
        boolean tempWrite = true, fileMode = false;

        /** create a new ElementWriter instance with parameters:
         * @filename filename of new file
         * @tempwrite document writes into a temporary .txt file
         * @fileMode filemode (true -> metadata is written to the new files)
         * */
        public ElementWriter() { }
        public ElementWriter(String filename, boolean tempWrite, boolean fileMode) {
            /* creates a new ElementWriter Object
             * */
            this.filename = filename;
            this.tempWrite = tempWrite;
            this.fileMode = fileMode;
            String rtfmeta = new RTFElements().Element("\\rtf", 0, 0) + "\n"; // create metadata
            try {
                // delete old files and write metadata
                FileWriter reset = new FileWriter(filename);
                new File(tempFile).getParentFile().mkdirs(); // temp folder
                FileWriter resetT = new FileWriter(tempFile);
                if (fileMode) {
                    reset.write(rtfmeta); // write metadata to file
                    reset.close(); // close fw
                    resetT.write(rtfmeta); // write metadata to temp file
                    resetT.close(); // close fw
                } else { reset.close(); resetT.close(); } // close fw
            } catch (Exception ignored) { }
        }
        public void setContent(String content) {
            /* sets content as a simple String
             * (content = byte data converted to String data)
             * to the content variable
             *
             * */
            this.content = content.getBytes();
        }

        public void setContent(Object content) {
            /* sets byte array content to byte content variable
             * */
            this.content = (byte[]) content;
        }

        public String getFileName() {
            return filename;
        }
        public void setFileName(String filename) {
            this.filename = filename;
        }
        public boolean getFileMode() {
            return fileMode;
        }
        public void setFileMode(boolean fileMode) {
            this.fileMode = fileMode;
        }

        /** parses an int to fs lineSpaceMod variable
         * @use setLineSpace(line height (int));
         * @param lineSpace == line height/space (int)
         * */
        public void setLineSpace(int lineSpace) {
            if (lineSpace < 0) {throw new Error("Invalid line spacing.");}
            this.lineSpace = "\\sl" + lineSpace + " "; setFormat("lh");
        }

        /** parses an int to fs spaceAfterMod variable
         * @use setSpaceAfter(spaceAfterSize(int))
         * @param spaceAfter == space size after curline (int)
         * */
        public void setSpaceAfter(int spaceAfter) {
            if (spaceAfter < 0) {throw new Error("Invalid spacing.");}
            this.spaceAfter = "\\sa" + spaceAfter + " "; setFormat("la");
        }


        /** parses an int to fs spaceBeforeMod variable
         * @use setspaceBefore(spaceBeforeSize(int))
         * @param spaceBefore == space size before curline (int)
         * */
        public void setSpaceBefore(int spaceBefore) {
            if (spaceBefore < 0) {throw new Error("Invalid spacing.");}
            this.spaceBefore = "\\sb" + spaceBefore + " "; setFormat("lb");
        }

        /** parses Scanner reader element containing content from temp or from direct object
         * @apiNote returns the content byte array contents (from:[content] or
         * [temp]) as Scanner Object
         * @return Scanner object
         * */
        public Scanner WMode() {
            StringBuilder temp = new StringBuilder();
            for (byte x : content) {
                temp.append((char) x);
            }
            try {
                return new Scanner(tempWrite ? new FileReader(tempFile) : new StringReader(temp.toString()));
            } catch (IOException e) { return new Scanner(new StringReader(e.toString())); }
        }

        /** the heart of the ElementWriter Class,
         * concats a '{\cc|lh|fs|la}' into format
         * @param src String on the type of control code being modified
         * \fs = fontSize,
         * \cc = fontColor
         * \la = lineAfter
         * \lb = lineBefore
         * \lh = lineHeightControl
         * */
        public void setFormat(String src) {
            format += switch (src) {
                case "fs" -> ftSize;
                case "cc" -> ftColor;
                case "lh" -> lineSpace;
                case "la" -> spaceAfter;
                case "lb" -> spaceBefore;
                default -> "";
            };
        }

        public void writeln() { // writeline alias
            write(1);
        }
        public void write() { // write alias
            write(0);
        }

        /** writes out modified content byte data into
         *  the file or temp file that the ElementWriter
         *  has been instanced with
         * decoding mode: 0 -> Encoder Pass-Through Mode,
         * 1 -> Encoder Pass-Through Mode writeln
         * @apiNote writing out data requires running through,
         * and copy writing/converting the data into rtf content
         * */
        public void write(int mode) {
            try {
                Scanner reader = WMode();
                // read rtf data from write mode
                FileWriter out = new FileWriter(tempFile, true);
                    // initialize the write element and the file to append to
                while (reader.hasNextLine()) {
                    out.append(reader.nextLine()).append(mode == 0 ?
                            " " : " \n");
                    // gather content
                    // append spaces
                }
                reader.close();
                reader = WMode();
                out.close();
                FileImageOutputStream rtfWriter = new FileImageOutputStream(new File(filename));
                // append to file
                rtfWriter.seek(rtfWriter.length());
                rtfWriter.write(encode(reader, mode, new RTFElements()).getBytes());
                rtfWriter.close();
                reader.close();
                // encode and flush out data to file imageoutputstream
                    // close the variable elements
            } catch (Exception ignored) { }
        }

        /** A method for format cleanup and fixing file by only using java
         * because modifying text input file would be worse.
         * Rewrites the file line by line and closes it with the end tag.
         * */
        public void cleanup() {
            try {
                Scanner reader = new Scanner(new String(Files.readAllBytes(Paths.get(filename)))), // read whole before rewriting
                    temp = new Scanner(new FileReader(tempFile)); // temp reader
                FileOutputStream rtfWriter = new FileOutputStream(filename); // rewrites the file from its start
                int linenum = 0;
                while (temp.hasNextLine() && reader.hasNextLine()) {
                    String codes, string; // string line parameter
                    string = reader.nextLine();
                    temp.nextLine(); // sync methods
                    codes = string;
                    if (linenum++ > 2 && string.length() > 4) { // dont read first 3
                        // lines
                        codes += string.substring(string.length()-5).matches("(\\\\par)|(\\\\cell)|(\\\\row)")
                                ? "" : "\\par";

                    }
                    rtfWriter.write((codes+"\n").getBytes()); // some cleanup that may be required in future versions
                }


                rtfWriter.write("}".getBytes()); // finalize end tag on file
                rtfWriter.close();
                reader.close();
                temp.close();
            } catch (Exception ignored) { }

        }

        public void setFtColor(int color) {
            if(color > ColorSpace.size() + 1)ftColor = "";
            else ftColor = "\\cf" + color + " ";
            setFormat("cc");
        }
        public void setFH(int size) {
            ftSize = "\\fs" + size * 2 + " ";
            setFormat("fs");
        }

        /** field for most if not all encoding and object parsing based on modded Scanner class.
         * @use encoderPassThrough(WMode(), int mode,
         *      desired Encoder Object);
         * @param reader reader (Scanner) object
         * @param mode + \n if true
         * @param encode Desired element Tag set (see Elements Class)
         * @return encoded data as String
         * */
        public String encoderPassThrough(Scanner reader, int mode, Elements encode) {
            return encode(reader, mode, encode);
        }

        /** encodes the reader content with the given element tag set
         * */
        String encode(Scanner reader, int mode, @SuppressWarnings("all") Elements encode) {
            // main field involved in the encoding here
            StringBuilder textString = new StringBuilder(); // quick String assembly
            // scan input for elements
            while (reader.hasNextLine()) {
                String line = reader.nextLine();
                if (encode.getType().equals("")) textString.append(format);
                int checksum = -1, curpos = 0;
                String index = "";
                if (line.contains("\\") && line.contains(";")) {
                    // cc code handler
                    String[] code = line.split(";");
                    boolean resettrigger = false;
                    // begin decode loop
                    for (String text : code) {
                        int bgn = text.indexOf("\\");
                        if(bgn >= 0) {
                            textString.append(text, 0, bgn);
                            if (text.substring(bgn).contains("reset")) {
                                // if reset is called, the colorSpace is set back to one
                                resettrigger = true;
                                setFtColor(1);
                            } else {
                                textString.append(encode.Element(index = text.substring(bgn), 0, mode));
                                // grabs control sequence
                            }
                        } else {
                            // appends text
                            textString.append(text); // place the text note text after code tags
                        }
                        curpos++; // increase position counter
                    }
                    if (resettrigger) {
                        // reopen and soft reencoder the text without looping
                        checksum = -1; // reset the checksum for the 'reset'
                        // begin reconstruction
                        String index1 = "";
                        for (String recheck : code) {
                            if(curpos != checksum++) {
                                int codeBgn = recheck.indexOf("\\");
                                if (codeBgn >= 0) {
                                    index1 = recheck.substring(codeBgn);
                                }
                                textString.append(encode.Element(index1, 2, mode));
                            }
                        }
                    } else {
                        int indexBgn = index.indexOf("\\");
                        textString.append(index,0 , indexBgn >= 0 ?
                                indexBgn : index.length()).append(encode.Element(index, 2, mode));
                    }
                } else {
                    textString.append(line); // no symbolic expressions/directives
                    // reads as normal text
                }
                // add newline char if mode true
                if (mode == 1) textString.append("\n");
            }
            format = "";
            return textString.toString();
        } }

    class Elements {
        /* General Elements Class for
         * for encoding blocks from temp files
         * */
        public String type;
        public String getType() { return type; }
        String Element(String code, int location, int mode) { // default return code
            if (location == 0 ) return code.equals("\\help") ?
                        "Use codes to do different stuff" :
                        code;
            else if (location == 2) return code.equals("\\help") ?
                        mode == 0 ? "Non line breaking end codes do " +
                                "different stuff" : "Line breaking end codes " +
                                "do different stuff" :
                            code;
            return code;
        }
    }

    class TextIO { // TODO: bridging of files and text writer / io output into more
        // sophisticated text (uses statics to save stuff)
        //(image data etc). use lowertag and toptag to decode stuff
        boolean randomColor, mode = true;
        ElementWriter rtfFile;
        String filename, title, imgData;
        public TextIO(String title, boolean rc) {
            this(title, rc, true);
        }

        public TextIO(String title) {
            this(title, false, true);
        }

        public TextIO(String title, boolean rc, boolean ioMode) {
            this(title, rc, ioMode, false);
        }

        public TextIO(String title, boolean rc, boolean ioMode, boolean noHead) {
            setTitle(title);
            randomColor = rc;
            writeUC(title + "\\reset;");
            setMode(false);
        }

        public void setMode(boolean mode) {
            this.mode = mode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isRandomColor() {
            return randomColor;
        }

        public String getImgData() {
            return imgData;
        }

        public void setImgData(String imgData) {
            this.imgData = imgData;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void TextMod(CharSequence... texts) {
            String text = String.join("\n", texts);
            writeUC(text);
            writeRTF(text);
        }

        public void TextMod(ArrayList<String> texts) {
            String text = String.join("\n", texts);
            writeUC(text);
            writeRTF(text);
        }

        public void Close() {
            if (rtfFile != null) rtfFile.cleanup();
        }

        public void writeUC(String text) {
            System.out.println(new ElementWriter().encoderPassThrough(new Scanner(new StringReader(text)), 1, new UCElements()));
            // calls the ElementWriter code encoder
        }

        public void writeRTFImage(boolean mode) {
            if (title.length() > 1 && mode && randomColor) { // colours in the document's colour table
                ArrayList<Integer> colors = new Utilities.Lists().RandomList(title.getBytes().length * 3, 0, 255);
                for (int c = 0; c < title.getBytes().length; c++){
                    ColorSpace.add(new colorSpace().addColor(colors.get(c), colors.get(c*2), colors.get(c*3)));
                }
            }
            if (rtfFile == null) rtfFile = new ElementWriter(filename, false, true);
            if (imgData.length() > 1 && mode) {
                rtfFile.setLineSpace(0);
                rtfFile.setSpaceAfter(0);
                rtfFile.setSpaceBefore(0);
                rtfFile.setFH(1);
                rtfFile.setContent("\\pard\\nowidctlpar\\sl240\\slmult1\\fs2" +
                        "{\\pict{\\*\\picprop}\\wmetafile8" + imgData + "}");
                rtfFile.writeln();
                rtfFile.setLineSpace(100);
                rtfFile.setSpaceAfter(20);
                rtfFile.setSpaceBefore(20);
                rtfFile.setFH(12);
                rtfFile.setContent("\\reset;\n");
                rtfFile.writeln();
            }
            if (title.length() > 1 && mode) {
                rtfFile.setFH(30);
                rtfFile.setFtColor(randomColor ? 2 : 1);
                rtfFile.setContent("" + title.charAt(0));
                rtfFile.write();
                int c = 0;
                while (++c < title.length()) {
                    char chars = title.charAt(c);
                    rtfFile.setFH(String.valueOf(chars).matches("") ? 30 : 26);
                    if(randomColor)
                        rtfFile.setFtColor(c + 2);
                    rtfFile.setContent("" + title.charAt(c));
                    rtfFile.write();
                }
                if(randomColor)
                    rtfFile.setFtColor(1);
                rtfFile.setContent("\\reset;");
                rtfFile.writeln();
                rtfFile.setFH(12);
                rtfFile.writeln();
                title = "";
            }
        }

        public void writeRTF(String text) {
            if (rtfFile == null) rtfFile = new ElementWriter(filename, false, true);
            Scanner text2 = new Scanner(new StringReader(text));
            while (text2.hasNextLine()) {
                rtfFile.setContent(text2.nextLine());
                rtfFile.writeln();
            }
        }
    }

    interface JAR {
        /*
         * --------JAR--------
         *
         * JAR file class simplifies usage of basic jar commands like -cvf
         * ('Create a new archive', 'add to archive', 'print an archives')
         * ANY of the following commands could return an ERROR hence
         * no inline error handling
         *                  ---
         * List of Files and their uses:
         *
         * syntax:
         * {--divider--}{--commandNo--.}{}{Command-Name}{(size)}{option}{}
         * |>____________divider_________{0.}{Command}{(20)}{opt}{(1m->4k)}
         * opt|>{
         * "cvf" == *'Create a new archive', add location to archive
         * "f" == *(-RER).(add to archive)
         * "tvf" == *'print an archive's contents'
         * "C" ==  *(Change directory)
         * "--exclude" == Skip files matching pattern
         * "m" ==  dont include modification time
         * }display more info ''
         *      --------         ---
         * -f = output file (required)
         * cmd(-cvf) filename {file list}
         * _________________(>>Files List)
         */

        class JARFile {
            String command, location, dir, option1, finalDir = "", option2 = "", extra1 = "", extra2 = "";

            JARFile(String command, String location, String dir, String option1, String finalDir,
                    String option2, String extra1, String extra2) {
                this.command = command;
                this.location = location;
                this.dir = dir;
                this.option1 = option1;
                this.finalDir = finalDir;
                this.option2 = option2;
                this.extra1 = extra1;
                this.extra2 = extra2;
            }

            JARFile(String command, String location, String dir, String option1, String finalDir,
                    String option2, String extra1) {
                this(command, location, dir, option1, finalDir, option2, extra1, "");


            }

            JARFile(String command, String location, String dir, String option1, String finalDir,
                    String option2) {
                this(command, location, dir, option1, finalDir, option2, "", "");

            }

            public JARFile(String command, String location, String dir, String option1, String extra1) {
                this(command, location, dir, option1, "", "", extra1, "");
            }

            JARFile(String command, String location, String dir, String option1) {
                this(command, location, dir, option1, "", "", "", "");
            }

            /*
             * defaults:
             * "jar"
             * "cvf"
             * input               -> Place user input :
             * userInput = Scanner.next or (lineInput);
             * "-c"
             *
             */

            public void setCommand(String command) {
                this.command = command + " ";
            }

            public void setLocation(String location) {
                this.location = location + " ";
            }

            public void setDir(String dir) {
                this.dir = dir + " ";
            }

            public void setOption1(String option1) {
                this.option1 = option1 + " ";
            }

            void setFinalDir(String finalDir) {
                this.finalDir = finalDir + " ";
            }

            void setOption2(String option2) {
                this.option2 = option2 + " ";
            }

            void setExtra1(String extra1) {
                this.extra1 = extra1 + " ";
            }

            void setExtra2(String extra2) {
                this.extra2 = extra2;
            }

            void resetCommand() {
                command = "";
            }

            void resetLocation() {
                location = "";
            }

            void resetDir() {
                dir = "";
            }

            void resetOption1() {
                option1 = "";
            }

            void resetFinalDir() {
                finalDir = "";
            }

            void resetOption2() {
                option2 = "";
            }

            public void resetExtra1() {
                extra1 = "";
            }

            void resetExtra2() {
                extra2 = "";
            }

            public void resetLine() {
                location = "";
                dir = "";
                option1 = "";
                finalDir = "";
                option2 = "";
                extra1 = "";
                extra2 = "";
            }

            public void JARHandler() {
                new FileTools().runProcess(command + location + option1 + dir + option2
                    + finalDir + extra1 + extra2);
            }

            public void JARHandler(String op1) {
                new FileTools().runProcess(command + op1);
            }
        }
    }

    interface Sensors {
        /* Classes used for providing dynamic processes*/
        /* TODO: maybe separate this into PBCLasses */
        class Timer {

            public ScheduledExecutorService HighPrecisionClock = Executors.newSingleThreadScheduledExecutor();
            int nn = 0, ms = 0, mm = 0, s = 0, m = 0, h = 0, delay = -1;
            JLabel time = new JLabel();
            GUI.tabData tabdata = new GUI.tabData();

            public void Reset() {
                h = 0;
                m = 0;
                s = 0;
                mm = 0;
                ms = 0;
                nn = 0;
            }

            public void StartTimer() {
                HighPrecisionClock.scheduleAtFixedRate(() -> {
                    //calculating time: each unit carries over into the next larger one
                    switch (delay) {
                        case -3:
                        case -2:
                            if (++ms != 1000) break;
                            ms = 0;
                        case -1:
                            if (++mm != 1000) break;
                            mm = 0;
                        case 0:
                            if (++s != 60) break;
                            s = 0;
                        case 1:
                            if (++m != 60) break;
                            m = 0;
                        case 2:
                            h++;
                    }
                    //formatting text
                    time.setText("" +
                        // prefix h
                        (delay < 3 ? h : "") +
                        // prefix m
                        (delay < 2 ? ":" + m : "") +
                        // prefix s
                        (delay < 1 ? ":" + s : "") +
                        // prefix mm(ms)
                        (delay < 0 ? "." + mm : "") +
                        // prefix ms(microseconds)
                        (delay < -1 ? "|" + ms : "") +
                        // prefix nn(nanoseconds)
                        (delay < -2 ? "|" + nn : "")
                    );
                    //set new text
                }, 0, 1, switch (delay) {
                    case 2 -> TimeUnit.HOURS;
                    case 1 -> TimeUnit.MINUTES;
                    case 0 -> TimeUnit.SECONDS;
                    case -1 -> TimeUnit.MILLISECONDS;
                    case -2 -> TimeUnit.MICROSECONDS;
                    case -3 -> TimeUnit.NANOSECONDS;
                    default -> TimeUnit.SECONDS;
                });
            }

            /** stops ScheduledExecutorService (invalid if method executed otherwise)
             *
             * */
            public void StopTimer() {
                this.HighPrecisionClock.shutdown();
            }

            /** builds GUI into TabData Frame with java Swing Class
             * @param name frame name
             * @param decimal delay in units {h,m,s,mm,ms,nn = [refer to help]}
             *
             * */
            public void TimerGUI(String name, int decimal) {
                delay = decimal;
                int[] data = new raster_modules().getAscii(175);
                tabdata.tabList.add(new GUI.tabData.tab("Timer","High Precision Clock - " + name, jPanel1(), data));
                tabdata.build(false, name, true);
            }

            /** creates the jpanel for Timer GUI callable via TimerGUI method
             * @use new TimerGUI(frame name, decimal) -> passing jPanel into tab
             * */
            JPanel jPanel1() {
                JPanel pane = new JPanel();
                tabdata.size = new Dimension(200, 100);
                pane.setSize(new Dimension(185, 85));
                time.setSize(new Dimension(180, 80));
                pane.add(time);
                return pane;
            }

            /** returns current position of clock positions
             * @param decimal represents unit
             * @return ...h%00u:%00u.%00u:%00u.%00u
             * */
            public String TimerPosition(int decimal) {
                return "" + h + (decimal < 3 ? ":" + m : "") + (decimal < 2 ? ":" + s : "") + (decimal < 1 ? "." + mm : "") + (decimal < 0 ? "|" + ms : "") +
                    (decimal < -1 ? "|" + nn : "");
            }

            /** stops clock
             * */
            public void Close() {
                time.setText(time.getText()+" \nfinished");
                this.HighPrecisionClock.shutdown();}

        }
        class ProgressBar {
            // a condidtional containerized Progressbar;

            int progress = 0;
            int total = 0;
            boolean Status;
            String name;
            JLabel label = new JLabel("");
            ProgressMonitor pm = new ProgressMonitor(label, "", "", 0, 100);
            ScheduledExecutorService service; // updates the monitor until Stop
            int decimal;

            /** Initializes the progress bar and starts updating it
             * @param decimal represents unit
             * @param total represents from 0-progressbar's total
             * */
            public ProgressBar(int total, int decimal) {
                setTotal(total);
                this.decimal = decimal;
                pm.setMillisToPopup(10);
                pm.setMillisToDecideToPopup(1);
                new JFrame("Progress").add(label).setVisible(true);
                Progress(decimal);
                Start();
            }

            /** Set Progressbar status to true */
            public void Start() {
                if (service.isShutdown()) Progress(decimal); // updates again after Stop
                Status = true;
            }

            /** get progress variable
             * @return int progress
             * */
            public int getProgressBar() {
                return progress;
            }
            /** set progress variable
             * @param progress -> new int progress
             * */
            public void setProgressBar(int progress) {
                this.progress = progress;
            }

            /** get total variable
             * @return int total
             * */
            public int getTotal() {
                return total;
            }

            /** set total variable
             * @param total -> new int total
             * */
            public void setTotal(int total) {
                this.total = total;
            }

            /** update Progressbar class on new thread exec via
             * ScheduledExecutor
             * @param decimal sets the unit
             * @see com.IO.Modules.Sensors.Timer
             * */
            public void Progress(int decimal) {
                //ProgressBar uses a timing method most like the
                // stopwatch one because it is running on a timer
                // for events rather than specific intense interrupts
                ThreadGroup PB = new ThreadGroup("Progress");
                service = new ScheduledThreadPoolExecutor(1, new ThreadPoolExecutor.DiscardPolicy()); // a Stop before the clock schedules drops its task
                Thread clock = new Thread(PB, () -> {
                    Runnable r = () -> {
                        if (Status) {
                            pm.setProgress((int) ((double) progress / total * 100));
                            label.setText("");
                            pm.setNote(progress + "/" + total);
                        }
                    };
                    service.scheduleAtFixedRate(r, 0, 1, switch (decimal) {
                        case 2 -> TimeUnit.HOURS;
                        case 1 -> TimeUnit.MINUTES;
                        case 0 -> TimeUnit.SECONDS;
                        case -1 -> TimeUnit.MILLISECONDS;
                        case -2 -> TimeUnit.MICROSECONDS;
                        case -3 -> TimeUnit.NANOSECONDS;
                        default -> TimeUnit.SECONDS;
                    });

                }, "Progress: "+name);

                clock.setPriority(Thread.MAX_PRIORITY);
                clock.setContextClassLoader(ClassLoader.getSystemClassLoader());
                PB.setMaxPriority(Thread.MAX_PRIORITY);
                PB.setDaemon(true);
                clock.start();
            }
            /** sets progressbar status to false and stops its updates */
            public void Stop() {
                Status = false;
                service.shutdown(); // ends its thread, which is not a daemon
            }

        }
    }

    /**
     * RGB color entry for the RTF color table
     * */
    class colorSpace {
        float[] color = new float[3];
        public float[] toArr(ArrayList<Float> field) {
            return new float[]{ field.get(0), field.get(1), field.get(2)};
        }

        public colorSpace addColor(float r, float g, float b) {
            return addColor(new float[]{r, g, b});
        }

        public colorSpace addColor(float[] c) {
            for (float x : c) { if (x < 0 || x > 255) {throw new Error("Invalid color.");} }
            colorSpace entry = new colorSpace();
            entry.color = c;
            return entry;
        }
    }

}
