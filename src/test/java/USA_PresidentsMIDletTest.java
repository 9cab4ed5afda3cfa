import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in headless MicroEmulator, as the host runs it, and reads what the form shows.
 */
public class USA_PresidentsMIDletTest {

    private static final String LINCOLN = "Abraham Lincoln|Office 1861-1865|Born 12 Feb 1809|Kentucky"
        + "|Died 15 Apr 1865|Age 56|Shot Ford Theater";
    private static final String WASHINGTON = "George Washington|Office 1732-1799|Born 22 Feb 1732|Virginia"
        + "|Died 14 Dec 1799|Age 67|Mount Vernon";
    private static final String FORD = "Gerald R Ford|Office 1974-1977|Born 14 Jul 1913|Omaha, Nebraska"
        + "|Died |Age |";
    private static final String NO_ROW = "NaN|Office NaN|Born NaN|NaN|Died NaN|Age NaN|NaN";

    private static MIDlet firstStart;

    @BeforeClass
    public static void startHost() throws Exception {
        // The host itself starts one instance of the MIDlet and keeps running for every test in
        // this class.
        Headless.main(new String[] {"--usesystemclassloader", "USA_PresidentsMIDlet"});
        // Captured before any test here stores a number, so its form shows what the MIDlet opens
        // on.
        firstStart = MIDletBridge.getCurrentMIDlet();
    }

    /** A new start of the MIDlet in the running host, which keeps its record store. */
    private static USA_PresidentsMIDlet start() throws Exception {
        // Calls startApp directly rather than through the host; the new instance still shares the
        // host's record store.
        USA_PresidentsMIDlet midlet = new USA_PresidentsMIDlet();
        midlet.startApp();
        return midlet;
    }

    private static Form form(MIDlet midlet) throws InterruptedException {
        // MicroEmulator sets the current Displayable asynchronously.
        long end = System.currentTimeMillis() + 10000;
        // Waits at most 10 seconds; after that the cast gets null and the caller fails on it.
        while (Display.getDisplay(midlet).getCurrent() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return (Form) Display.getDisplay(midlet).getCurrent();
    }

    /** The field, then every label and text of the items that show the president. */
    private static String shown(MIDlet midlet) throws InterruptedException {
        Form form = form(midlet);
        String text = ((TextField) form.get(0)).getString();
        // Items 1 to 3 add label and text, item 4 only its label: for 16 the result is "16|Abraham
        // Lincoln|Office 1861-1865|Born 12 Feb 1809|Kentucky|Died 15 Apr 1865|Age 56|Shot Ford
        // Theater".
        for (int i = 1; i <= 4; i++) {
            StringItem item = (StringItem) form.get(i);
            text += "|" + item.getLabel() + (i < 4 ? "|" + item.getText() : "");
        }
        return text;
    }

    /**
     * Runs the action on the host's event thread, where its key and soft-key events run, and waits
     * for it. Repaints asked from another thread race with that thread inside MicroEmulator. The
     * thread acts for this MIDlet, so that an Exit's notifyDestroyed ends this one.
     */
    private static void onEventThread(final MIDlet midlet, final Callable<Object> action) throws Exception {
        FutureTask<Object> task = new FutureTask<Object>(() -> {
            MIDletBridge.setThreadMIDletContext(MIDletBridge.getMIDletContext(midlet));
            return action.call();
        });
        Display.getDisplay(midlet).callSerially(task);
        // Rethrows anything the action throws, wrapped in an ExecutionException, and fails with a
        // TimeoutException after 10 seconds.
        task.get(10, TimeUnit.SECONDS);
    }

    /** Sets the field as the user types it and makes the form's ItemStateListener call. */
    private static void type(MIDlet midlet, final String text) throws Exception {
        final Form form = form(midlet);
        final Item field = form.get(0);
        // Under MIDP, setString alone never calls the ItemStateListener, so the form's own
        // non-public notifier is invoked.
        final Method fire = Form.class.getDeclaredMethod("fireItemStateListener", Item.class);
        fire.setAccessible(true);
        onEventThread(midlet, () -> {
            ((TextField) field).setString(text);
            return fire.invoke(form, field);
        });
    }

    /** Presses the form's command with the given label, as the soft key under the screen does. */
    private static void press(final USA_PresidentsMIDlet midlet, String label) throws Exception {
        final Form form = form(midlet);
        // Commands are not public on a Displayable; every command whose label matches is pressed,
        // and none matching presses nothing.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (final Object command : (Vector<?>) commands.invoke(form)) {
            if (((Command) command).getLabel().equals(label)) {
                onEventThread(midlet, () -> {
                    midlet.commandAction((Command) command, form);
                    return null;
                });
            }
        }
    }

    private static USA_PresidentsMIDlet startOn(String platform) throws Exception {
        String hostPlatform = System.getProperty("microedition.platform");
        // The platform only matters while startApp runs, so the host's value comes back as soon as
        // the start ends.
        System.setProperty("microedition.platform", platform);
        try {
            return start();
        } finally {
            System.setProperty("microedition.platform", hostPlatform);
        }
    }

    @Test
    public void firstStartOpensOnLincoln() throws Exception {
        assertEquals("USA Presidents", form(firstStart).getTitle());
        assertEquals("16|" + LINCOLN, shown(firstStart));
    }

    @Test
    public void typingShowsThePresident() throws Exception {
        USA_PresidentsMIDlet midlet = start();
        type(midlet, "1");
        assertEquals("1|" + WASHINGTON, shown(midlet));
        type(midlet, "22");
        assertEquals("22|Grover Cleveland|Office 1885-1889|Born 18 Mar 1837|New Jersey|Died 3098|Age 71"
            + "|New Jersey", shown(midlet));
        type(midlet, "38");
        assertEquals("38|" + FORD, shown(midlet));
        type(midlet, "50");
        assertEquals("50|" + NO_ROW, shown(midlet));
        type(midlet, "");
        // An empty field counts as number 0.
        assertEquals("0|NaN|Office NaN|Born ||Died |Age |", shown(midlet));
    }

    @Test
    public void calcIsTheOnlyRefreshOnABlockedPlatform() throws Exception {
        USA_PresidentsMIDlet midlet = startOn("SIE-S65");
        String before = shown(midlet);
        type(midlet, "1");
        // The field shows the new number while every other item still shows the previous
        // president.
        assertEquals("1" + before.substring(before.indexOf('|')), shown(midlet));
        press(midlet, "Calc");
        assertEquals("1|" + WASHINGTON, shown(midlet));
    }

    @Test
    public void exitStoresTheNumberForTheNextStart() throws Exception {
        USA_PresidentsMIDlet midlet = start();
        type(midlet, "38");
        press(midlet, "Exit");
        midlet = start();
        assertEquals("38|" + FORD, shown(midlet));

        // The host's pause and resume keep the number typed since the start.
        type(midlet, "1");
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        assertEquals("1|" + WASHINGTON, shown(midlet));
    }

    @Test
    public void blockedPlatformsMatchByPrefixOnly() throws Exception {
        // Shorter than "SIE", and containing "SIE" past the start: typing still refreshes.
        for (String platform : new String[] {"SI", "XSIE"}) {
            USA_PresidentsMIDlet midlet = startOn(platform);
            type(midlet, "1");
            assertEquals(platform, "1|" + WASHINGTON, shown(midlet));
        }
    }

    @Test
    public void savedNumberIsTheLastOneLeft() throws Exception {
        USA_PresidentsMIDlet midlet = start();
        type(midlet, "1");
        press(midlet, "Exit");
        midlet = start();
        type(midlet, "50");
        press(midlet, "Exit");
        // Exit stores 50 even though no president has that number, and the stored number is the
        // last one left.
        assertEquals("50|" + NO_ROW, shown(start()));

        // On a blocked platform the typed number is never calculated; the host's destroyApp
        // still stores it.
        midlet = startOn("SIE-S65");
        type(midlet, "38");
        MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
        assertEquals("38|" + FORD, shown(start()));
    }

    @Test
    public void refreshRewritesTheFieldInTheModelsForm() throws Exception {
        USA_PresidentsMIDlet midlet = start();
        // The field is rewritten to the number's own form, so "016" becomes "16" while "-5" is
        // kept.
        type(midlet, "016");
        assertEquals("16|" + LINCOLN, shown(midlet));
        type(midlet, "-5");
        assertEquals("-5|" + NO_ROW, shown(midlet));
    }
}
