/* A caller of the com.IO library, as its users call it: a tabbed window that
 * shows this file, a timer window, and a short RTF log written through TextIO. */
import com.IO.Modules;

import java.awt.Dimension;

public class Example {
    public static void main(String[] args) {
        // The window is given its size before build() lays it out.
        Modules.GUI.tabData window = new Modules.GUI.tabData();
        window.size = new Dimension(700, 500);
        // The path is relative to the working directory. fileReader answers null for a missing
        // file, so this runs from the folder holding example/.
        window.tabList.add(new Modules.GUI.tabData.tab("Source", "example/Example.java",
            new Modules.FileTools().fileReader("example/Example.java")));
        window.build();

        Modules.Sensors.Timer timer = new Modules.Sensors.Timer();
        timer.TimerGUI("Clock", -1);
        timer.StartTimer();

        Modules.TextIO log = new Modules.TextIO("Example", true, true, false);
        log.setFilename("example.rtf");
        log.setImgData("");
        log.writeRTFImage(true);
        log.TextMod("The window shows example/Example.java.", "The timer counts up.");
        log.Close();
    }
}
