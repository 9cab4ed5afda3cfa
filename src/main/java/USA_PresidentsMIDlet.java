/*
 * Shows details for a president number typed into a numeric field, using a Presidents model whose
 * values are formatted into the string items of one form. Input goes from readInput into
 * model.setPresidentNumber, and refreshView reads the model back into the items and also rewrites
 * the field. The view updates on the Calc command, and also on every edit unless the platform
 * check in the constructor turned auto-update off. The number is loaded from the record store
 * "last" on the first startApp and saved in destroyApp, which Exit also calls.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class USA_PresidentsMIDlet extends MIDlet implements ItemStateListener, CommandListener {

    
    /**
     * When false, itemStateChanged does nothing, so edits only take effect through the Calc
     * command.
     */
    private boolean iAutoUpdate = true;
    /**
     * Prefixes compared against the start of the microedition.platform property; a match turns
     * auto-update off.
     */
    private final String[] blockedPlatforms = {"M45", "S55", "SL55", "M55", "MC60",
        "SIE"};
 
    private Presidents model;
    private Display  display;    // The display for this MIDlet

    private final int NFORMS = 1;
    private Form[]       forms;
    private Command      exitCommand;
    private Command      calcCommand;


    private TextField     inputField;
    private StringItem    nameItem;
    private StringItem    bornItem;
    private StringItem    diedItem;
    private StringItem    burialItem;
    private StringItem    notesItem;
    private StringItem    contactItem;

    private String          pendingText = null;
    /**
     * Guards the one-time load in startApp, since the platform may call startApp again after
     * pauseApp.
     */
    private boolean         started = false;

    public USA_PresidentsMIDlet() {
        String platform = System.getProperty("microedition.platform");
        if (platform != null) {
            for (int i = 0; i < blockedPlatforms.length; i++) {
                // Compares only as many leading characters as the entry has. For example, platform
                // "ABC" against entry "AB" gives "AB", which matches. A platform shorter than the
                // entry, "A" against "AB", gives "A", which does not match.
                if (platform.substring(0, Math.min(blockedPlatforms[i].length(),
                        platform.length())).compareTo(blockedPlatforms[i]) == 0) {
                    iAutoUpdate = false;
                    break;
                }
            }
        }

        model = new Presidents();

        // Get the current display
        display = Display.getDisplay(this);

        // Initialize the command objects that the user uses
        exitCommand = new Command("Exit", Command.EXIT, 2);
        calcCommand = new Command("Calc", Command.SCREEN, 1);


        //////////////////////////////////////////////////////////////
        //  the View
        //////////////////////////////////////////////////////////////
        forms = new Form[NFORMS];

        forms[0] = new Form("USA Presidents");
        // Holds at most 15 numeric characters; the initial "16" is replaced once loadState and
        // refreshView run in startApp.
        inputField  = new TextField(null, "16", 15, TextField.NUMERIC);
        forms[0].append(inputField);
        nameItem  = new StringItem(" ", "");
        forms[0].append(nameItem);
        bornItem    = new StringItem(" ", "");
        forms[0].append(bornItem);
        diedItem    = new StringItem(" ", "");
        forms[0].append(diedItem);
        burialItem    = new StringItem(" ", "");
        forms[0].append(burialItem);
        notesItem    = new StringItem(" ", "");
        forms[0].append(notesItem);
        // This item keeps a fixed label and empty text, so refreshView never touches it.
        contactItem    = new StringItem("author@mail.example ", "");
        forms[0].append(contactItem);


        // Every form gets the same two commands and uses this MIDlet as both command and
        // item-state listener.
        for (int i = 0; i < NFORMS; i++) {
            forms[i].addCommand(calcCommand);
            forms[i].addCommand(exitCommand);
            forms[i].setCommandListener(this);
            forms[i].setItemStateListener(this);
        }


    }


    private void refreshView() {
        // Writes the model's number back, formatted with zero decimals, so the field shows the
        // value the model accepted. MIDP does not call itemStateChanged for changes made by the
        // application, so this does not loop back into auto-update.
        inputField.setString(model.formatFixed(model.getPresidentNumber(), 0));

        String text;
        // Number values are shown through toDecimalObjectText and others through toDisplayString;
        // the same rule applies to the name, the birthplace and the burial place.
        if (model.isNumber(model.getNameValue())) {
            text = model.toDecimalObjectText(model.getNameValue());
        } else {
            text = model.toDisplayString(model.getNameValue());
        }
        // Each item pairs a label and a text: here the name is the label and the office text is
        // the body.
        nameItem.setLabel(text);
        nameItem.setText(model.getOfficeText());
        bornItem.setLabel(model.getBornText());
        if (model.isNumber(model.getBirthplaceValue())) {
            text = model.toDecimalObjectText(model.getBirthplaceValue());
        } else {
            text = model.toDisplayString(model.getBirthplaceValue());
        }
        bornItem.setText(text);
        diedItem.setLabel(model.getDiedText());
        // The death text is the label and the age text is the body.
        diedItem.setText(model.getAgeText());

        if (model.isNumber(model.getBurialValue())) {
            text = model.toDecimalObjectText(model.getBurialValue());
        } else {
            text = model.toDisplayString(model.getBurialValue());
        }
        // Only the label is set, so the burial item's text stays empty.
        burialItem.setLabel(text);
    }
    

    private void readInput() {
        // Only updates the model; callers refresh the view themselves when needed.
        model.setPresidentNumber(model.parseOrZero(inputField.getString()));
    }


    //======================================================================
    //  MIDlet
    //======================================================================

    /**
     * Called when MIDlet is started.
     */
    public void startApp() {
        // State is loaded before the first refresh so the form opens on the last saved value
        // instead of the default "16". A resume after pauseApp keeps the field and view as left.
        if (!started) {
            started = true;
            loadState();
            refreshView();
        }
        // Let the user start by looking at the first form.
        display.setCurrent(forms[0]);
    }

    /**
     * Called when MIDlet is paused.
     */
    public void pauseApp() {
    }

    /**
     * Called to signal the MIDlet to terminate.
     * @param unconditional if true, then the MIDlet must be unconditionally 
     *                      terminated.
     */
    public void destroyApp(boolean unconditional) {
        // Reads the field first so an edited number is saved even if Calc was never pressed.
        readInput();
        saveState();
    }

    //======================================================================
    //  CommandListener
    //======================================================================

    public void commandAction(Command c, Displayable s) {

        if (c == calcCommand) {
            readInput();
            refreshView();
        } else if (c == exitCommand) {
            // Called directly because notifyDestroyed does not make the platform call destroyApp,
            // so without it Exit would not save.
            destroyApp(false);
            notifyDestroyed();
        }
    }


    //======================================================================
    //  ItemStateListener
    //======================================================================

    public void itemStateChanged(Item item) {
        if (iAutoUpdate) {
            readInput();
            refreshView();
        }
  
    }


    //======================================================================
    //  model storage
    //======================================================================

    private void loadState() {
        RecordStore rs1 = null;
        try {
            // Load settings.
            rs1 = RecordStore.openRecordStore("last", false);

            // If the store does not exist, openRecordStore throws a RecordStoreException, which is
            // caught below, so the model keeps its default number.
            byte[] rawData = rs1.getRecord(1);
            ByteArrayInputStream bais = new ByteArrayInputStream(rawData);
            DataInputStream dis = new DataInputStream(bais);
            try {
                // The leading format string is read and discarded without being checked.
                dis.readUTF(); // format
                // Reads key/value pairs until readUTF hits the end of the data. The resulting
                // EOFException is an IOException, which ends the loop. Unknown keys are skipped.
                while (true) {
                    String key = dis.readUTF();
                    String t = dis.readUTF();

                    if (key.equals("p1A1")) {
                        // Loading uses parseText, while readInput uses parseOrZero on typed input.
                        model.setPresidentNumber(model.parseText(t));
                    }
                }
            } catch (IOException eof) {
                 // EOF
            }
        } catch (RecordStoreException rse) {
        } finally {
            // Closed in finally so the store is released whether or not reading failed.
            if (rs1 != null) {
                try {
                    rs1.closeRecordStore();
                } catch (Exception e) {
                }
            }
        }

    }

    private void saveState() {
        RecordStore rs1 = null;
        try {
            // Save settings
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            DataOutputStream ds = new DataOutputStream(os);

            // write the file format version
            ds.writeUTF("2.4.4");

            // The only pair written, with the same key that loadState looks for.
            ds.writeUTF("p1A1");
            // Stored as decimal text, which loadState turns back into a number with parseText.
            ds.writeUTF(model.toDecimalText(model.getPresidentNumber()));
            ds.close(); // flush
           
            // Store the result.
            byte[] rawData = os.toByteArray();
            rs1 = RecordStore.openRecordStore("last", true);
            final int rawDataLength = rawData.length;
            try {
                // On the first save record 1 does not exist yet, so addRecord creates it. In a new
                // store, RMS gives the first record the ID 1, which is where loadState reads.
                rs1.setRecord(1, rawData, 0, rawDataLength);
            } catch (InvalidRecordIDException irde) {
                // Can't overwrite; must not exist yet.
                rs1.addRecord(rawData, 0, rawDataLength);
            }
        } catch (Exception e) {
        } finally {
            // Any failure while saving is ignored above, but the store is still closed here.
            if (rs1 != null) {
                try {
                    rs1.closeRecordStore();
                } catch (Exception e) {
                }
            }
        }


        
    }

}
