/*
 * Runs each job of the com.IO library the way a caller would, then checks the result through the
 * JDK instead of through the library: RTF files are parsed back with RTFEditorKit, Swing windows
 * are searched component by component, and terminal output is captured. The small static helpers
 * above the tests do that capturing, parsing and searching. Library state is shared between tests,
 * such as the static Modules.ColorSpace list and the Modules.GUI.tempIn stream, so tests that
 * depend on the colour table clear it first. The GUI tests open real windows and need a display.
 */
package com.IO;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.Scanner;
import java.util.jar.JarFile;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.rtf.RTFEditorKit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/* Each job of the library, called as its users call it. The GUI tests need a display (xvfb-run). */
class ModulesTest {
    /**
     * JUnit gives each test a fresh temporary folder here and deletes it afterwards, so file names
     * such as log.rtf can be reused across tests.
     */
    @TempDir
    Path dir;

    /** runs the job and answers what it printed to the terminal */
    static String printed(Runnable job) {
        // The original stream is kept so it can be put back afterwards.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Auto-flush makes every println reach the buffer before it is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            job.run();
        } finally {
            // Restored in finally, so a job that throws does not leave later output going to this
            // buffer.
            System.setOut(out);
        }
        return buffer.toString();
    }

    /** reads an RTF file back with the JDK's RTFEditorKit */
    static StyledDocument readRTF(Path file) throws Exception {
        RTFEditorKit kit = new RTFEditorKit();
        StyledDocument doc = (StyledDocument) kit.createDefaultDocument();
        try (FileInputStream in = new FileInputStream(file.toFile())) {
            // Parsing starts at offset 0 of the empty document, so the document holds exactly the
            // file's content.
            kit.read(in, doc, 0);
        }
        return doc;
    }

    /** the paragraphs of a document that hold text */
    static List<Element> paragraphs(StyledDocument doc) throws Exception {
        // Each child of the root element is one paragraph. Blank ones are dropped so that tests
        // count only lines that hold text.
        List<Element> list = new ArrayList<>();
        Element root = doc.getDefaultRootElement();
        for (int i = 0; i < root.getElementCount(); i++) {
            Element p = root.getElement(i);
            if (!text(doc, p).isBlank()) list.add(p);
        }
        return list;
    }

    static String text(StyledDocument doc, Element e) throws Exception {
        // Trimming removes the paragraph's closing newline and any padding.
        return doc.getText(e.getStartOffset(), e.getEndOffset() - e.getStartOffset()).trim();
    }

    static <T extends Component> T find(Container in, Class<T> type) {
        return find(in, type, c -> true);
    }

    /**
     * Searches depth first, so a matching container is returned before its children. The result is
     * the first match, or null if none is found.
     */
    static <T extends Component> T find(Container in, Class<T> type, Predicate<T> which) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c) && which.test(type.cast(c))) return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, which);
                if (found != null) return found;
            }
        }
        return null;
    }

    static long colours(ImageIcon icon) {
        BufferedImage image = (BufferedImage) icon.getImage();
        // Counts the distinct RGB values over the first 16 x 16 pixels, which assumes the icon
        // image is a BufferedImage at least that large.
        return Arrays.stream(image.getRGB(0, 0, 16, 16, null, 0, 16)).distinct().count();
    }

    @Test
    void tabbedWindowShowsTabsAndPipesTypedLines() throws Exception {
        Modules.GUI.tabData window = new Modules.GUI.tabData();
        window.size = new java.awt.Dimension(400, 300);
        JPanel panel = new JPanel();
        window.tabList.add(new Modules.GUI.tabData.tab("Label", "a label", new JLabel("text")));
        window.tabList.add(new Modules.GUI.tabData.tab("Panel", "a panel", panel));
        // Eight ints are the pixels of a 4 x 2 icon, and the test expects the tab icon to take
        // exactly that width and height.
        window.tabList.add(new Modules.GUI.tabData.tab("Small", "a 4 x 2 icon", new JPanel(), new int[8], 4, 2));
        window.build();
        JTabbedPane tabs = find(window.frame.getContentPane(), JTabbedPane.class);
        assertEquals(3, tabs.getTabCount());
        assertEquals(4, tabs.getIconAt(2).getIconWidth());
        assertEquals(2, tabs.getIconAt(2).getIconHeight());
        assertEquals("Panel", tabs.getTitleAt(1));
        // The first two tabs are given no pixel data, so the test expects the library's fallback
        // icon, which has exactly two colours.
        assertEquals(2, colours((ImageIcon) tabs.getIconAt(0))); // the magenta and yellow error icon
        assertEquals("a panel", ((JPanel) tabs.getComponentAt(1)).getToolTipText());
        assertSame(panel, ((JPanel) tabs.getComponentAt(1)).getComponent(0));

        // Waits at most 5 seconds (50 x 100 ms) for focus, so the robot's key presses go to this
        // window.
        for (int i = 0; i < 50 && !window.frame.isFocused(); i++) Thread.sleep(100); // as a user waits for the window
        Robot robot = new Robot();
        for (int key : new int[]{KeyEvent.VK_H, KeyEvent.VK_E, KeyEvent.VK_L, KeyEvent.VK_L, KeyEvent.VK_O, KeyEvent.VK_ENTER}) {
            robot.keyPress(key);
            robot.keyRelease(key);
        }
        robot.waitForIdle();
        // Waits up to 5 seconds for all six bytes, that is five letters and the newline from
        // ENTER.
        for (int i = 0; i < 50 && Modules.GUI.tempIn.available() < 6; i++) Thread.sleep(100);
        byte[] line = new byte[6];
        assertEquals(6, Modules.GUI.tempIn.available());
        assertEquals(6, Modules.GUI.tempIn.read(line));
        assertEquals("HELLO\n", new String(line));
        window.close(); // its TextIO wrote no file
        // A closed frame must no longer be displayable.
        assertFalse(window.frame.isDisplayable());
    }

    @Test
    void writerWritesParagraphsWithTheirFormats() throws Exception {
        // ColorSpace is static, so it is cleared and one colour is added to give a known table:
        // the writer's black first, then this red.
        Modules.ColorSpace.clear();
        Modules.ColorSpace.add(new Modules.colorSpace().addColor(200, 0, 0));
        // Removes the temp folder in the working directory, so the writer has to create it again
        // itself.
        Files.deleteIfExists(Path.of("temp/temp.txt")); // as in a fresh folder
        Files.deleteIfExists(Path.of("temp"));
        Path file = dir.resolve("doc.rtf");
        Modules.writer writer = new Modules.writer(file.toString(), false, true);
        writer.setFH(14);
        for (String line : new String[]{"plain", "\\b;bold", "\\u;underlined", "\\so;struck"}) {
            writer.setContent(line);
            writer.writeln();
        }
        // Index 2 is the added red, because the colour table below lists an empty entry, then
        // black, then red.
        writer.setFtColor(2);
        writer.setContent("red");
        writer.writeln();
        writer.cleanup();

        assertTrue(Files.readString(file).startsWith("{\\rtf1"));
        assertTrue(Files.readString(file).contains("{\\colortbl ;\\red0\\green0\\blue0;\\red200\\green0\\blue0;}"));
        StyledDocument doc = readRTF(file);
        List<Element> paragraphs = paragraphs(doc);
        String[] texts = {"plain", "bold", "underlined", "struck", "red"};
        assertEquals(texts.length, paragraphs.size());
        for (int i = 0; i < texts.length; i++) {
            // Paragraph i should carry only its own format: bold only at i == 1, underline only at
            // 2, strike only at 3, red only at 4.
            assertEquals(texts[i], text(doc, paragraphs.get(i)));
            javax.swing.text.AttributeSet a = doc.getCharacterElement(paragraphs.get(i).getStartOffset()).getAttributes();
            assertEquals(14, StyleConstants.getFontSize(a));
            assertEquals(i == 1, StyleConstants.isBold(a));
            assertEquals(i == 2, StyleConstants.isUnderline(a));
            assertEquals(i == 3, Boolean.TRUE.equals(a.getAttribute("strike"))); // RTFEditorKit's key
            assertEquals(i == 4 ? new Color(200, 0, 0) : Color.black, StyleConstants.getForeground(a));
        }

        Path log = dir.resolve("log.rtf"); // longer than the reader's buffer: cleanup rewrites the file it reads
        Modules.writer longer = new Modules.writer(log.toString(), false, true);
        for (int i = 0; i < 1000; i++) {
            longer.setContent("line " + i);
            longer.writeln();
        }
        longer.cleanup();
        StyledDocument longDoc = readRTF(log);
        List<Element> lines = paragraphs(longDoc);
        // All 1000 paragraphs must survive, in order, with the last counter value being 999.
        assertEquals(1000, lines.size());
        assertEquals("line 999", text(longDoc, lines.get(999)));
        // The first writer is still open when the second is created, and its file must still end
        // at the closing brace after cleanup.
        Path first = dir.resolve("first.rtf");
        Modules.writer firstWriter = new Modules.writer(first.toString(), false, true);
        firstWriter.setContent("first");
        firstWriter.writeln();
        new Modules.writer(dir.resolve("second.rtf").toString(), false, true); // a second document resets the temp copy
        firstWriter.cleanup();
        assertTrue(Files.readString(first).endsWith("}"), "nothing after the end brace");
        // Both invalid inputs are expected to throw Error, not Exception. The value 256 is one
        // past the 0 to 255 colour range.
        assertThrows(Error.class, () -> writer.setLineSpace(-1));
        assertEquals("Invalid color.", assertThrows(Error.class, () -> new Modules.colorSpace().addColor(256, 0, 0)).getMessage());
    }

    @Test
    void textIOPrintsAndLogsOneDocument() throws Exception {
        Modules.ColorSpace.clear();
        Path file = dir.resolve("log.rtf");
        String out = printed(() -> {
            Modules.TextIO io = new Modules.TextIO("Log", true);
            io.setFilename(file.toString());
            // The picture is given as RTF picture control words followed by hex data, and
            // writeRTFImage(true) asks for it to be written into the log.
            io.setImgData("\\picw100\\pich100 0100090000030c0000000000030000000000");
            io.writeRTFImage(true);
            io.TextMod("first", "second");
            io.TextMod("third");
            io.Close();
        });
        // With (?s), \s+ also matches newlines, so the title and the three lines must be printed
        // in this order.
        assertTrue(out.matches("(?s)Log\\s+first\\s+second\\s+third\\s+"), out);

        StyledDocument doc = readRTF(file);
        List<Element> paragraphs = paragraphs(doc);
        // The picture comes before the text, so counting four paragraphs back from the end finds
        // the title whatever the picture parses into.
        int title = paragraphs.size() - 4; // after the picture
        String[] texts = {"Log", "first", "second", "third"};
        for (int i = 0; i < texts.length; i++) assertEquals(texts[i], text(doc, paragraphs.get(title + i)));
        // Each of the first three letters of the title should take the ColorSpace entry at the
        // same index. The entry's float r, g, b values are cast to int to build the expected
        // Color.
        for (int c = 0; c < 3; c++) {
            Color letter = StyleConstants.getForeground(doc.getCharacterElement(paragraphs.get(title).getStartOffset() + c).getAttributes());
            float[] entry = Modules.ColorSpace.get(c).color;
            assertEquals(new Color((int) entry[0], (int) entry[1], (int) entry[2]), letter);
        }
    }

    @Test
    void encodersTranslateControlCodes() {
        Modules.writer writer = new Modules.writer();
        // Mode 0 is expected to turn "\-;" into eight dashes separated by spaces, and mode 1 is
        // expected to turn "\reset;" into a newline.
        assertEquals("Title- - - - - - - -end", writer.encoderPassThrough(new Scanner("Title\\-;end"), 0, new Modules.UCElements()));
        assertEquals("Title\n", writer.encoderPassThrough(new Scanner("Title\\reset;"), 1, new Modules.UCElements()));
        // With CSVElements, "\cm;" is expected to become a comma and a space, and "\tb;" a tab.
        assertEquals("a, b\tc", writer.encoderPassThrough(new Scanner("a\\cm;b\\tb;c"), 0, new Modules.CSVElements()));
    }

    @Test
    void sourceViewerShowsColouredLines() throws Exception {
        Path source = dir.resolve("Hello.java");
        Files.writeString(source, "public class Hello {\n    public static int count(String in) {\n"
            + "        String out = in;\n        return out.length();\n    }\n}\n");
        Container view = new Modules.FileTools().fileReader(source.toString());
        HTMLDocument doc = (HTMLDocument) find(view, JEditorPane.class).getDocument();
        String text = doc.getText(0, doc.getLength());
        // No fragment of HTML markup may leak into the visible text.
        assertFalse(text.contains("\">"), text);
        // Lines are trimmed and blank ones dropped, so only the code text and its order are
        // compared, not the indentation.
        assertEquals(List.of("public class Hello {", "public static int count(String in) {",
            "String out = in;", "return out.length();", "}", "}"),
            Arrays.stream(text.split("\n")).map(String::trim).filter(l -> !l.isEmpty()).toList());
        // The first "int" sits in the second line, after "public static". It is expected in blue,
        // the type in "String out" in red, and the plain name Hello in black.
        assertEquals(Color.blue, doc.getForeground(doc.getCharacterElement(text.indexOf("int")).getAttributes()));
        assertEquals(Color.red, doc.getForeground(doc.getCharacterElement(text.indexOf("String out")).getAttributes()));
        assertEquals(Color.black, doc.getForeground(doc.getCharacterElement(text.indexOf("Hello")).getAttributes()));
        assertNull(new Modules.FileTools().fileReader(dir.resolve("missing.java").toString()));
    }

    @Test
    void fileRunAndRunProcessPrintTheirOutput() throws Exception {
        Path source = dir.resolve("Hi.java");
        Files.writeString(source, "class Hi { public static void main(String[] a) { System.out.println(\"hi there\"); } }");
        // A one-element array lets the lambda hand back its result, because a captured local
        // variable must be effectively final.
        Container[] panel = new Container[1];
        assertTrue(printed(() -> panel[0] = new Modules.FileTools().fileRun(null, source.toString())).contains("hi there"));
        // The last component added to the returned panel is expected to be a label reading "done".
        assertEquals("done", ((JLabel) panel[0].getComponent(panel[0].getComponentCount() - 1)).getText());
        // Runs the ls command on the temporary folder under the title "Lister". The output must
        // start with the title and list Hi.java, written above.
        String listing = printed(() -> new Modules.FileTools().runProcess("ls " + dir, "Lister", false));
        assertTrue(listing.startsWith("Lister"), listing);
        assertTrue(listing.contains("Hi.java"), listing);
    }

    @Test
    void jarFileCreatesAndListsAnArchive() throws Exception {
        Files.createDirectories(dir.resolve("classes"));
        Files.writeString(dir.resolve("classes/note.txt"), "note");
        Path jar = dir.resolve("out.jar");
        // The five pieces each end in a space and make up one jar command line, "jar cf -C
        // <classes> . <out.jar>". The -C option puts note.txt at the root of the archive.
        new Modules.JAR.JARFile("jar ", "cf ", "-C " + dir.resolve("classes") + " . ", jar + " ", "").JARHandler();
        try (JarFile archive = new JarFile(jar.toFile())) {
            assertNotNull(archive.getEntry("note.txt"));
        }
        // The "tf" option lists the archive's entries, which are printed to the terminal.
        String listing = printed(() -> new Modules.JAR.JARFile("jar ", "", "", "").JARHandler("tf " + jar));
        assertTrue(listing.contains("note.txt"), listing);
    }

    @Test
    void timerWindowCountsWithGlyphIcon() throws Exception {
        Modules.Sensors.Timer timer = new Modules.Sensors.Timer();
        timer.TimerGUI("Clock", -1);
        timer.StartTimer();
        JTabbedPane tabs = find(timer.tabdata.frame.getContentPane(), JTabbedPane.class);
        assertEquals("Timer", tabs.getTitleAt(0));
        ImageIcon icon = (ImageIcon) tabs.getIconAt(0);
        assertTrue(colours(icon) > 1);
        // The icon's pixels must equal the 16 x 16 raster that getAscii draws for code 175.
        assertArrayEquals(new raster_modules().getAscii(175),
            ((BufferedImage) icon.getImage()).getRGB(0, 0, 16, 16, null, 0, 16));
        Thread.sleep(300);
        String first = timer.time.getText();
        Thread.sleep(300);
        String later = timer.time.getText();
        timer.StopTimer();
        timer.tabdata.frame.dispose();
        assertTrue(first.matches("0:0:0\\.\\d+"), first);
        // substring(6) skips the six characters "0:0:0.", so for example "0:0:0.3" gives 3. The
        // later reading must be the larger one.
        assertTrue(Integer.parseInt(later.substring(6)) > Integer.parseInt(first.substring(6)), first + " " + later);

        Modules.Sensors.Timer seconds = new Modules.Sensors.Timer(); // counts in seconds, its first tick now
        // With no delay and the seconds set to 59, the first tick has to carry into the minutes.
        seconds.delay = 0;
        seconds.s = 59;
        seconds.StartTimer();
        Thread.sleep(300);
        seconds.StopTimer();
        assertEquals("0:1:0", seconds.time.getText()); // the 60th second is the next minute
    }

    @Test
    void progressBarShowsShareAndClosesWhenDone() throws Exception {
        Modules.Sensors.ProgressBar bar = new Modules.Sensors.ProgressBar(50, -1);
        bar.setProgressBar(20);
        JProgressBar shown = null;
        // Polls for up to 5 seconds until a visible window shows a bar at 40, since 20 out of 50
        // is 40 percent. Before that, progress() may find nothing.
        for (int i = 0; i < 50 && (shown == null || shown.getValue() != 40); i++) {
            Thread.sleep(100);
            shown = progress();
        }
        assertNotNull(shown);
        assertEquals(0.4, shown.getPercentComplete(), 0.001);
        JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(shown);
        // The dialog should also label the count as "20/50".
        assertNotNull(find(dialog, JLabel.class, label -> "20/50".equals(label.getText())));
        // Reaching the maximum of 50 should hide the dialog.
        bar.setProgressBar(50);
        for (int i = 0; i < 50 && dialog.isVisible(); i++) Thread.sleep(100);
        assertFalse(dialog.isVisible());
        bar.Stop();
        assertTrue(bar.service.awaitTermination(1, java.util.concurrent.TimeUnit.SECONDS)); // the clock's thread ends
        List<Throwable> uncaught = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Collects exceptions from any thread while the bar is started and then stopped at once.
        // The handler is reset afterwards so later tests do not use it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        bar.Start();
        assertFalse(bar.service.isShutdown());
        bar.Stop(); // before the clock's thread schedules its task
        Thread.sleep(200);
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(List.of(), uncaught);
    }

    /**
     * Returns the bar from the first visible window that holds one, in the order Window.getWindows
     * gives, or null if there is none.
     */
    static JProgressBar progress() {
        for (Window window : Window.getWindows()) {
            JProgressBar bar = window.isVisible() ? find(window, JProgressBar.class) : null;
            if (bar != null) return bar;
        }
        return null;
    }
}
