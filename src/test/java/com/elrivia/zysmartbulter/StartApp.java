package com.elrivia.zysmartbulter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start: runs the app under Robolectric with the broker and the cloud stand-in, and plays the
 * actions file named by -Dactions (one action a line), printing what a user sees after each.
 * Actions: tap X, longtap X, type ID TEXT, back, wait SECONDS (X is a view's id name, its text or description, or a wheel's item);
 * hold X / release X (press and lift a finger), touch ID DY (tap DY pixels below its centre), say WORDS (to the microphone), allow / deny (a permission request),
 * sms ID PHONE (types the code of the last SMS to PHONE), expire (the cloud's sessions run out),
 * drag X DX (a finger drawn DX pixels sideways across X, as on a switch); shortcut LABEL (an app shortcut on the
 * launcher icon), push TITLE (a push notification arrives), openpush (the user taps it), pick NAME (a picture
 * the user picks in the next gallery that opens), qr TEXT (the same, a picture of TEXT's QR code),
 * toggle LABEL (the switch in the row of LABEL), turn [X] ITEM (wheel X, or the first that holds ITEM, to ITEM), swipe left|right (across the screen),
 * pull down|up (a list, to refresh or load more).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static Cloud cloud;

    /** Before the app is made, so that it reads the settings that point at the stand-ins. */
    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new Cloud();
    }

    @Test
    public void run() throws Exception {
        Host host = new Host();
        try {
            host.launch();
            System.out.println("> start\n" + host.screen());
            List<String> lines = Files.readAllLines(Paths.get(System.getProperty("actions", "start/actions.txt")));
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] a = line.split(" ", 2);
                String arg = a.length > 1 ? a[1] : "";
                switch (a[0]) {
                    case "tap": host.tap(arg); break;
                    case "longtap": host.longTap(arg); break;
                    case "type": host.type(arg.split(" ", 2)[0], arg.split(" ", 2)[1]); break;
                    case "hold": host.hold(arg); break;
                    case "release": host.release(arg); break;
                    case "drag": host.drag(arg.split(" ")[0], Float.parseFloat(arg.split(" ")[1])); break;
                    case "say": if (!com.alibaba.idst.nui.NativeNui.speak(arg)) System.out.println("(no one listens)"); host.settle(500); break;
                    case "allow": host.permit(true); break;
                    case "deny": host.permit(false); break;
                    case "sms": host.type(arg.split(" ", 2)[0], cloud.api.lastCode(arg.split(" ", 2)[1])); break;
                    case "expire": cloud.api.expireSessions(); break;
                    case "touch": host.touchAt(arg.split(" ")[0], Float.parseFloat(arg.split(" ")[1])); break;
                    case "shortcut": host.shortcut(arg); break;
                    case "push": host.push(arg); break;
                    case "openpush": host.openPush(); break;
                    case "pick": host.pick(arg); break;
                    case "qr": host.qr(arg); break;
                    case "toggle": host.toggle(arg); break;
                    case "turn": host.turn(arg.contains(" ") ? arg.split(" ")[0] : null, arg.substring(arg.lastIndexOf(' ') + 1)); break;
                    case "swipe": host.swipe(arg); break;
                    case "pull": host.pull(arg); break;
                    case "back": host.back(); break;
                    case "wait": host.settle((long) (Double.parseDouble(arg) * 1000)); break;
                    default: throw new IllegalArgumentException("unknown action: " + line);
                }
                System.out.println("> " + line + "\n" + host.screen());
            }
        } finally {
            host.close();
            cloud.stop();
        }
    }
}
