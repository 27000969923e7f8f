/*
 * A MIDlet that runs an astrology app's screens. On first start it shows a splash canvas, waits
 * two seconds, builds the shared commands and the main-screen canvas, then makes that canvas
 * current. Every user choice reaches commandAction, which matches the command by identity against
 * the static Command objects and calls a method that builds a form, alert or canvas on the shared
 * Display. A birth date and time entered on the date form are checked and split into the static
 * getDay, getMonth, getyear, getTimeHr and getTimeMin strings. Saved profiles are record stores
 * listed by name, which can be loaded back into those strings or deleted.
 */
import java.io.IOException;
import java.util.Calendar;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * The MIDlet and the single CommandListener for every form and alert it builds, so all navigation
 * passes through commandAction.
 */
public class mastro extends MIDlet implements CommandListener {

    /**
     * The display for this MIDlet
     */
    Display display_ = null;
    /**
     * Date text last given to inputDOB, or last picked in the date field; CMD_BACK rebuilds the
     * date form from it.
     */
    String str = null;
    /**
     * Makes startApp build the screens only once, so a restart after pauseApp keeps the existing
     * screens.
     */
    private boolean firsttime = true;
    AppCanvas appCanvas = null;
    sunSignCanvas sss = null;
    mainScreenCanvas msc_ = null;
    /**
     * Loading bar that setWaiting shows; created in startApp, so setWaiting assumes startApp has
     * run.
     */
    LoadingBarCanvas lbc;
    /**
     * Fallback form for setWaiting; each failure appends another line of exception text to this
     * same form.
     */
    public Form wait;
    public Form DOB;
    public Form profileNameForm;
    public Form listRecord;
    public Form listOfProfile;
    /**
     * Set by personalPrediction; checkProfileNameEntry saves through it, so saving assumes that
     * method ran first.
     */
    CheckProfile cp;
    DateField df;
    DateField dt;
    /**
     * Result of the last deleteProfile call: true only when the store count dropped.
     */
    boolean delete;
    /**
     * Calendar taken once at startup; checkDOBInput uses its year as the upper bound for the birth
     * year.
     */
    Calendar cal;
    /**
     * Hidden text field holding the date as day-month-year text; checkDOBInput splits it.
     */
    TextField day;
    TextField month;
    TextField year;
    TextField timeHr;
    TextField timeMin;
    TextField inputName;
    TextCanvas textCanvas;
    aboutCanvas aboutCanvas_ = null;
    /**
     * Choice list on the delete form; deleteProfile reads its selection.
     */
    ChoiceGroup listCG;
    /**
     * Choice list on the choose-profile form; deleteSelectedProfile and getDataFromProfile read
     * its selection.
     */
    ChoiceGroup profileCG;
    /**
     * Parsed birth data kept in statics so other classes can read it. checkDOBInput sets these
     * from the form and getDataFromProfile sets them from a stored profile.
     */
    public static String getDay =null;
    public static String getMonth = null;
    public static String getyear =null;
    /**
     * Name typed on the profile-name form, stored by checkProfileNameEntry before the save is
     * attempted.
     */
    public static String profileName;
    public static String getTimeHr =null;
    public static String getTimeMin =null;

    /**
     * Every command below is null until initCommand runs. Several share the label "Ok", "Yes" or
     * "No", so only object identity tells them apart in commandAction.
     */
    public static Command CMD_EXIT;
    public static Command CMD_OK;
    public static Command HELP_OK;
    public static Command SAVE_PROFILE_OK;
    public static Command SAVE_PROFILE_NO;
    public static Command CMD_SAVE;
    public static Command CMD_BACK;
    public static Command CMD_SUCCSS;
    public static Command CMD_TODEL;
    public static Command CMD_DELPRL;
    public static Command USE_PROFILE_OK;
    public static Command USE_PROFILE_NO;
    public static Command OK_SELECTED_PROFILE;
    public static Command DELETE_SELECTED_PROFILE;
    public static Command BACK_SELECTED_FROM;
    public static Command DELETE_YES;
    public static Command DELETE_NO;

    public mastro() {

    }

    /**
     * Start the midlet
     */
    public void startApp() {
        // startApp also runs on every resume, so the flag keeps the display and screens from being
        // replaced after the first start.
        if (firsttime) {
            display_ = Display.getDisplay(this);
            firsttime = false;

            appCanvas = new AppCanvas(this);
            display_.setCurrent(appCanvas);
            try {
                // join makes startApp wait out the thread's two-second sleep, which keeps the
                // splash current for that time; any exception just ends the wait early.
                SleepingThread sThread = new SleepingThread(this);
                sThread.start();
                sThread.join();
            } catch (Exception ex) {
            }
            // Commands are created before any screen is built, because screens attach these static
            // objects and commandAction compares against them.
            initCommand();
            cal = Calendar.getInstance();

            // The main screen receives this MIDlet and the display; most alerts and back commands
            // return to this instance.
            msc_ = new mainScreenCanvas(this, display_);

            wait = new Form("Wait....");
            lbc = new LoadingBarCanvas("Downloading");
            display_.setCurrent(msc_);

        }
    }

    /**
     * Pause Midlet
     */
    public void pauseApp() {
    }

    /**
     * Destroy midlet
     *
     * @param unconditional
     */
    public void destroyApp(boolean unconditional) {
    }

    /**
     * Implementation of commnad action interface
     *
     * @param c object of command class
     * @param d object of displayable class
     */
    public void commandAction(Command c, Displayable d) {
        // Dispatch compares references, not labels. CMD_OK, HELP_OK and CMD_SAVE all read "Ok" but
        // lead to date checking, the main screen and profile saving.
        if (c == CMD_OK) {
            checkDOBInput();
        } else if (c == CMD_EXIT) {

            System.out.println("Command Action ---from mastro calss-leo1-------------");

            display_.setCurrent(msc_);

        } else if (c == HELP_OK) {
            display_.setCurrent(msc_);
        } else if (c == SAVE_PROFILE_OK) {
            profileName();
        } else if (c == SAVE_PROFILE_NO) {
            display_.setCurrent(msc_);
        } else if (c == CMD_BACK) {
            // CMD_BACK is on both the profile-name form and the delete list, and both rebuild the
            // date form seeded with str.
            inputDOB(str);
        } else if (c == CMD_SAVE) {
            checkProfileNameEntry();
        } else if (c == CMD_SUCCSS) {
            display_.setCurrent(msc_);
        } else if (c == CMD_TODEL) {
            // CMD_TODEL sits on the too-many-profiles alert and leads to the list where a profile
            // can be deleted.
            showRecordList();
        } else if (c == CMD_DELPRL) {
            deleteProfile();
        } else if (c == USE_PROFILE_OK) {
            showSavedProfile();
        } else if (c == USE_PROFILE_NO) {
            // Declining to use a saved profile opens a fresh date form seeded with today's date.
            Display_DOB_Form();

        } else if (c == BACK_SELECTED_FROM) {
            display_.setCurrent(msc_);
        } else if (c == DELETE_SELECTED_PROFILE) {
            showDeleteConformation();
        } else if (c == DELETE_YES) {
            deleteSelectedProfile();
        } else if (c == DELETE_NO) {
            // Declining the delete returns to the existing choose-profile form with its selection
            // unchanged.
            display_.setCurrent(listOfProfile);
        } else if (c == OK_SELECTED_PROFILE) {

            // Loads the selected profile into the static birth-data strings.
            getDataFromProfile();
        }
    }

    /**
     * Canvas showing the logo images
     */
    static class flyCanvas extends Canvas {

        /**
         * instance of Main midlet
         */
        private final mastro owner;

        /**
         * Keeps the MIDlet reference; paint does not use it.
         */
        flyCanvas(mastro owner) {
            this.owner = owner;
        }

        /**
         * Method to paint method
         *
         * @param g object of Graphics
         */
        public void paint(Graphics g) {
            // Both images are loaded again on every repaint. If either load fails, only the cream
            // background is drawn.
            setFullScreenMode(true);
            g.setColor(0xFFFFDD);
            g.fillRect(0, 0, getWidth(), getHeight());
            Image img = null;
            Image img1 = null;
            try {
                img = Image.createImage("/img/mospay.png");
                img1 = Image.createImage("/img/flylogo.png");
            } catch (IOException ioe) {
                return;
            }
            // The first logo is centred on the screen; the second is anchored to the bottom edge,
            // centred horizontally.
            g.drawImage(img1, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(img, getWidth() / 2, getHeight(), Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    /**
     * Start-up canvas shown while the midlet initializes
     */
    static class AppCanvas extends Canvas {

        /**
         * instance of Main midlet
         */
        private final mastro owner;

        AppCanvas(mastro owner) {
            this.owner = owner;
        }

        /**
         * Method to paint method
         *
         * @param g object of Graphics
         */
        public void paint(Graphics g) {
            // The splash image is loaded on every repaint. If loading fails, only the background
            // fill is shown.
            setFullScreenMode(true);
            g.setColor(0xFFFFDD);
            g.fillRect(0, 0, getWidth(), getHeight());

            Image img = null;
            try {
                img = Image.createImage("/img/aboutImage.png");
            } catch (IOException ioe) {
                return;
            }
            g.drawImage(img, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * 2 seconds time delay instances of this method is called from midlet
     */
     static class SleepingThread extends Thread {

        /**
         * instance of Main midlet
         */
        private final mastro owner;

        SleepingThread(mastro owner) {
            this.owner = owner;
        }

        /**
         * Run method
         */
        public void run() {
            try {
                // The thread only sleeps. Its purpose is the join in startApp, which blocks until
                // the sleep ends.
                sleep(2000);
            } catch (Exception e) {
            }
        }
    }
    /**
     * Shows the loading bar. If setCurrent throws, the exception text goes onto the wait form,
     * which is shown instead.
     */
    public void setWaiting() {
        try {

            display_.setCurrent(lbc);
        } catch (NullPointerException nfe) {
            wait.append(nfe.toString());
            display_.setCurrent(wait);
        } catch (Exception e) {
            wait.append(e.toString());
            display_.setCurrent(wait);

        }
    }
    public void showMsg(String msgstr) {

        // The alert stays until the user dismisses it, then the display goes to the main screen.
        Alert a = new Alert("Alert", msgstr, null, null);
        a.setTimeout(Alert.FOREVER);
        a.setType(AlertType.CONFIRMATION);
        display_.setCurrent(a, msc_);
    }

    public void profileName() {
        // A new form is built on each call, so a name typed earlier is not kept; the field accepts
        // at most 20 characters.
        profileNameForm = new Form("Profile Name");

        inputName = new TextField("Enter Profile Name:", "", 20, TextField.ANY);


        profileNameForm.append(inputName);
        profileNameForm.addCommand(CMD_SAVE);
        profileNameForm.addCommand(CMD_BACK);
        profileNameForm.setCommandListener(this);
        display_.setCurrent(profileNameForm);
    }

    public void showAlertMoreProfile() {
        System.out.println("showAlertMoreProfile");
        // The alert's only added command is CMD_TODEL, which commandAction routes to the profile
        // delete list.
        Alert alert = new Alert("Alert", "You can not save more than 5 profiles, Delete and try to save.", null, null);
        alert.setType(AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        alert.addCommand(CMD_TODEL);
        alert.setCommandListener(this);
        display_.setCurrent(alert);

    }

    public void checkProfileNameEntry() {
        // The name is read before the checks so that the save inside cp can use the static
        // profileName.
        profileName = inputName.getString();
        boolean matching = false;
        try {
            // A name matches only if it equals a store name exactly, case included. If listing
            // fails, matching stays false and the name counts as new.
            String[] name = RecordStore.listRecordStores();

            // the first record store is skipped
            for (int i = 0; i < name.length; i++) {
                if (i >= 1) {
                    if (name[i].equals(profileName)) {
                        matching = true;
                    }
                }
            }
        } catch (Exception e) {
        }

        // Checks run in order: empty name first, then duplicate, then save. Each error alert
        // returns to the same name form, so the typed text stays.
        if (profileName == null || profileName.length() == 0) {

            String msg = "Enter your profile name before you save!";
            showWrongProfileAlert(msg);


        } else if (matching) {
            System.out.println("inside matching");
            String msg = "Profile name exists! Please choose another name";
            showWrongProfileAlert(msg);

        } else {

            // A false result from saveIntoRMS shows nothing, leaving the current screen in place.
            if (cp.saveIntoRMS()) {
                showSuccessAlert();
            }//success   

        }//else
    }//checkProfileNameEntry

    /**
     * Reads the time picker, the date picker and the date text, splits the text into day, month
     * and year, then runs the validations in order. The first failing check shows an error alert
     * over the date form; if all pass, the save-profile question is shown.
     */
    public void checkDOBInput() {
        System.out.println("date is------" + DateField.TIME);


        if (day.getString() == null) {
            String msg = "Date field should not be blank!";
            showWrongDOBAlert(msg);
        } else if (dt.toString() == null) {
            System.out.println("in");
            String msg = "Time field should not be blank!";
            showWrongDOBAlert(msg);
        }

        try {
            // A TIME DateField keeps the time on the epoch date in the local time zone, so the
            // clock time is read through a Calendar and turned into milliseconds of the day, which
            // the split below yields again. For 9:30 that is 34,200,000 ms, then 34,200 s, then
            // 570 min, then 9 h and 30 min. If no time was picked, getDate() returns null and the
            // resulting exception lands in the catch below.
            Calendar picked = Calendar.getInstance();
            picked.setTime(dt.getDate());
            long time = (picked.get(Calendar.HOUR_OF_DAY) * 60 + picked.get(Calendar.MINUTE)) * 60000L;

            long tInSecond = time / 1000;


            long lMinutes = tInSecond / 60;     // calculate number of minutes
            tInSecond = tInSecond % 60;

            long lHours = lMinutes / 60;      // calculate number of hours
            lMinutes = lMinutes % 60;

            // Values are not zero-padded, so 9:05 gives getTimeHr "9" and getTimeMin "5".
            getTimeHr = Long.toString(lHours);
            getTimeMin = Long.toString(lMinutes);

        } catch (Exception e) {
            // A time left from an earlier entry must not pass the blank-time check below.
            getTimeHr = null;
            String msg = "Time field should not be blank!";
            showWrongDOBAlert(msg);
        }


        // A date picked in the date field replaces the seeded text, and CMD_BACK keeps it too.
        if (df.getDate() != null) {
            Calendar pickedDate = Calendar.getInstance();
            pickedDate.setTime(df.getDate());
            // Calendar months count from 0, hence the +1. A picked 5 December 2024 becomes
            // "5-12-2024".
            str = pickedDate.get(Calendar.DAY_OF_MONTH) + "-" + (pickedDate.get(Calendar.MONTH) + 1) + "-" + pickedDate.get(Calendar.YEAR);
            day.setString(str);
        }

        // The date text is cut at its dashes, with the last four characters as the year. For
        // "5-12-2024" that gives "5", "12" and "2024".
        String getDOB = day.getString();
        getyear = getDOB.substring((getDOB.length()) - 4, (getDOB.length()));
        System.out.println("Year value" + getyear);
        // The day is everything before the first dash; for "5-12-2024" that is "5".
        getDay = getDOB.substring(0, getDOB.indexOf('-'));
        System.out.println("length of getDay" + getDay.length());
        System.out.println("getDay" + getDay);
        // The month lies between the first and last dashes; for "5-12-2024" that is "12".
        getMonth = getDOB.substring(getDOB.indexOf('-') + 1, getDOB.lastIndexOf('-'));
        System.out.println("length of year is" + getyear.length());
        System.out.println("month value is" + getMonth);

        System.out.println("getTimeHr" + getTimeHr);
        System.out.println("getTimeMin" + getTimeMin);

        int currentYear = cal.get(Calendar.YEAR);
        // Together with currentYear, this sets the accepted birth-year range: 1920 up to the year
        // when the app started.
        int minInputYear = 1920;

        // Lengths are checked before any number is parsed, so "123-1-1990" fails on the day
        // length. The range checks then parse each part with Integer.valueOf.
        if (getDay == null || getDay.length() == 0 || getDay.length() > 2) {
            String msg = "Date field should not be empty or more than two numeric value!";
            showWrongDOBAlert(msg);
        } else if (getMonth == null || getMonth.length() == 0 || getMonth.length() > 2) {
            String msg = "Month field should not be empty or more than two numeric value!";
            showWrongDOBAlert(msg);
        } else if (getyear == null || getyear.length() == 0 || getyear.length() > 6) {
            String msg = "Year field should not be empty or more than 4 numeric value!";
            showWrongDOBAlert(msg);
        } else if (Integer.valueOf(getDay).intValue() < 0 || Integer.valueOf(getDay).intValue() > 31) {

            String msg = "Date should be within 1 and 31!";
            showWrongDOBAlert(msg);

        } else if (Integer.valueOf(getMonth).intValue() < 0 || Integer.valueOf(getMonth).intValue() > 12) {

            String msg = "Month should be within 1 and 12!";
            showWrongDOBAlert(msg);

        } else if (Integer.valueOf(getyear).intValue() > currentYear || Integer.valueOf(getyear).intValue() < minInputYear) {

            String msg = "Year should not be more than " + currentYear + " and less than" + minInputYear + "!";
            showWrongDOBAlert(msg);

        } else if (getTimeHr == null || getTimeHr.length() == 0 || getTimeMin == null || getTimeMin.length() == 0) {
            String msg = "Time should not be blank!";
            showWrongDOBAlert(msg);
        } else {

            // Yes leads to the profile-name form and No to the main screen, but the parsed statics
            // are already set either way.
            showProfileConformationAlert();

        }
    }

    public void showDeleteComfMsg() {
        Alert alert = new Alert("Alert", "Selected profile successfully deleted!", null, null);
        alert.setType(AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        // Returns to the most recently built date form, the screen that CMD_BACK on the delete
        // list would also show.
        display_.setCurrent(alert, DOB);
    }

    public void showDeleteAlertMessage() {
        Alert alert = new Alert("Alert", "Selected profile successfully deleted!", null, null);
        alert.setType(AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        // After a delete from the choose-profile list, control goes to the main screen, not back
        // to the list.
        display_.setCurrent(alert, msc_);
    }

    public void showDeleteConformation() {
        // DELETE_YES runs deleteSelectedProfile; DELETE_NO returns to the choose-profile list.
        Alert alert = new Alert("Alert", "Are you sure?", null, null);
        alert.setType(AlertType.CONFIRMATION);
        alert.setTimeout(Alert.FOREVER);
        alert.addCommand(DELETE_YES);
        alert.addCommand(DELETE_NO);
        alert.setCommandListener(this);
        display_.setCurrent(alert);

    }

    public void showSuccessAlert() {


        String msg = " Your profile is successfully saved!";

        Alert alert = new Alert("Confirmation Alert", msg, null, null);
        alert.setType(AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        // CMD_SUCCSS takes the user to the main screen after a save.
        alert.addCommand(CMD_SUCCSS);
        alert.setCommandListener(this);
        display_.setCurrent(alert);
    }

    public void showProfileConformationAlert() {

        String msg = "Do you want to save your profile?";

        // SAVE_PROFILE_OK opens the profile-name form; SAVE_PROFILE_NO returns to the main screen.
        Alert alert = new Alert("Confirmation Alert", msg, null, null);
        alert.setType(AlertType.CONFIRMATION);
        alert.addCommand(SAVE_PROFILE_OK);
        alert.addCommand(SAVE_PROFILE_NO);
        alert.setCommandListener(this);
        display_.setCurrent(alert);
    }

    public void useProfileOrNotAlert() {
        // Shown by personalPrediction when checkRMS reports stored data. Yes lists the saved
        // profiles; No opens a fresh date form.
        String msg = "Do you want to use an existing profile?";

        Alert alert = new Alert("Confirmation Alert", msg, null, null);
        System.out.println("leo in check rms5" + RecordStore.listRecordStores().length);
        alert.setType(AlertType.CONFIRMATION);
        alert.addCommand(USE_PROFILE_OK);
        alert.addCommand(USE_PROFILE_NO);
        alert.setCommandListener(this);
        display_.setCurrent(alert);
        System.out.println("leo in check rms6" + RecordStore.listRecordStores().length);
    }

    public void showWrongProfileAlert(String msg) {
        // The next screen is the same name form object, so the user can edit the typed name and
        // retry.
        Alert alert = new Alert("Alert", msg, null, null);
        alert.setType(AlertType.ERROR);
        alert.setTimeout(Alert.FOREVER);
        display_.setCurrent(alert, profileNameForm);
    }

    public void showWrongDOBAlert(String msg) {
        // The next screen is the same date form object, so the picked date and time stay in place.
        Alert alert = new Alert("Alert", msg, null, null);
        alert.setType(AlertType.ERROR);
        alert.setTimeout(Alert.FOREVER);
        display_.setCurrent(alert, DOB);
    }

    /**
     * Returns true when the text has no colon; for example "0930" gives true and "09:30" gives
     * false.
     */
    public boolean searchChar(String time) {
        int timeLength = time.length();
        boolean absent = true;

        for (int i = 0; i < timeLength; i++) {
            if (time.charAt(i) == ':') {
                absent = false;
            }
        }
        return absent;
    }

    /**
     * Counts the characters before the first colon and after the last one, and reports invalid
     * when either count is above two. "9:30" gives 1 and 2, so it is valid; "123:4" is invalid.
     * Without a colon, both counts equal the whole length, so "0930" is invalid and "93" is valid.
     */
    public boolean validateHM(String time) {
        int timeLength = time.length();
        boolean invalid = false;
        int charCountBefore = 0;
        int charCountAfter = 0;

        for (int i = 0; i < timeLength; i++) {
            if (time.charAt(i) == ':') {
                break;
            } else {
                charCountBefore = charCountBefore + 1;
            }
        }

        try {
            for (int j = (timeLength - 1); j >= 0; j--) {

                if (time.charAt(j) == ':') {
                    break;
                } else {
                    charCountAfter = charCountAfter + 1;
                }
            }
        } catch (Exception e) {
            System.out.println("inside exception");
        }

        if (charCountBefore > 2 || charCountAfter > 2) {
            invalid = true;
        } else {
            invalid = false;
        }
        return invalid;
    }

    public void showRahuKalamResult(String msg) {
        // The result text stays until dismissed, then the display returns to the main screen.
        Alert a = new Alert("RahuKalam", msg, null, null);
        a.setTimeout(Alert.FOREVER);
        a.setType(AlertType.CONFIRMATION);
        display_.setCurrent(a, msc_);

    }
    public void initCommand() {
        // EXIT and BACK types with priority 0 and OK types with priority 1 guide where the device
        // places each command. Building new objects here would break matching for screens that
        // hold the old ones; startApp calls this once, under firsttime.
        CMD_EXIT = new Command("Back", Command.EXIT, 0);
        CMD_OK = new Command("Ok", Command.OK, 1);
        HELP_OK = new Command("Ok", Command.OK, 1);
        SAVE_PROFILE_OK = new Command("Yes", Command.OK, 1);
        SAVE_PROFILE_NO = new Command("No", Command.BACK, 0);
        CMD_SAVE = new Command("Ok", Command.OK, 1);
        CMD_BACK = new Command("Back", Command.BACK, 0);
        CMD_SUCCSS = new Command("Ok", Command.OK, 0);
        CMD_TODEL = new Command("Ok", Command.OK, 0);
        CMD_DELPRL = new Command("Delete", Command.OK, 0);
        USE_PROFILE_OK = new Command("Yes", Command.OK, 1);
        USE_PROFILE_NO = new Command("No", Command.BACK, 0);
        OK_SELECTED_PROFILE = new Command("Select", Command.OK, 0);
        DELETE_SELECTED_PROFILE = new Command("Delete", Command.OK, 1);
        BACK_SELECTED_FROM = new Command("Back", Command.BACK, 1);
        DELETE_YES = new Command("Yes", Command.OK, 1);
        DELETE_NO = new Command("No", Command.BACK, 0);

    }

    public void personalPrediction() {
        // A new CheckProfile is made on each call and kept in cp for the later save. If checkRMS
        // returns true, the user is asked about an existing profile; otherwise the date form opens
        // directly.
        cp = new CheckProfile(this, display_);

        if (cp.checkRMS()) {

            useProfileOrNotAlert();

        } else {
            Display_DOB_Form();
        }
    }

    public void Display_DOB_Form() {
       // This local Calendar shadows the field, so the form is seeded with the current date at the
       // time of the call, not at startup.
       Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so one is added; in July the seed text reads like
        // "15-7-2024".
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        inputDOB(day + "-" + month + "-" + year);
    }

    public void subhaKalam() {
        
    }

    public void rahuKalam() {
        
    }

    /**
     * Shows the sun sign selection canvas
     */
    public void generalPrediction() {
        // A new sun-sign canvas is built on each call and made current.
        sss = new sunSignCanvas(this);
        display_.setCurrent(sss);
    }

    /**
     * create an instance for sunsign class in which sunsign details are
     * predicted
     *
     * @param cell_event id of the selected cell
     */
    public void predictSunSign(int cell_event) {
        
        // The selected cell id, main screen and display go to a retriveSunSign object, which is
        // started instead of being run inline.
        retriveSunSign rss = new retriveSunSign(this, msc_, display_, cell_event);
        rss.start();
    }

    public void inputDOB(String selectedDate) {
        System.out.println("leo select 10-10-20100");
        // A new form and new fields are built on each call, so earlier picks are dropped. str
        // keeps the seed text so CMD_BACK can rebuild the same starting point.
        DOB = new Form("Date and Time");
        df = new DateField("Date:", DateField.DATE);
        // This field is never appended to the form. Its text is the string passed in, or the date
        // picked in df, and checkDOBInput parses that text.
        day = new TextField("Date: ", "", 10, TextField.ANY);
        System.out.println("fsdhfhuisdhfuhsufhsu"+selectedDate);
        System.out.println("dfjhsduiffhisdjicvnscvusvdfgdfgdnsu"+df.toString());
        day.setString(selectedDate);

        str=selectedDate;

        // The time field starts with no time; checkDOBInput treats that as blank time through its
        // catch block.
        dt = new DateField("Time:", DateField.TIME);
        DOB.append(df);
        DOB.append(dt);
        // CMD_EXIT returns to the main screen and CMD_OK runs checkDOBInput.
        DOB.addCommand(CMD_EXIT);
        DOB.addCommand(CMD_OK);
        DOB.setCommandListener(this);
        display_.setCurrent(DOB);
    }

    
     public void showRecordList() {
        // Lists store names from index 1 on, skipping the first as the other profile lists do.
        // EXCLUSIVE allows one selection; CMD_DELPRL deletes it and CMD_BACK reopens the date
        // form.
        listRecord = new Form("Profile List");
        listCG = new ChoiceGroup("Profiles", ChoiceGroup.EXCLUSIVE);
        String[] name = RecordStore.listRecordStores();

        for (int i = 0; i < name.length; i++) {
            if (i >= 1) {
                listCG.append(name[i], null);
            }
        }

        listRecord.append(listCG);
        listRecord.addCommand(CMD_DELPRL);
        listRecord.addCommand(CMD_BACK);
        listRecord.setCommandListener(this);
        display_.setCurrent(listRecord);

    }

    public void deleteProfile() {
        // The name shown in the list is the record store name, so it is passed straight to
        // deleteRecordStore.
        int profile = listCG.getSelectedIndex();
        String selectedName = listCG.getString(profile);
        delete = false;

        try {
            String[] name = RecordStore.listRecordStores();
            // Success is judged by the store count: going from 4 names to 3 sets delete. If
            // deleteRecordStore throws, the count check is skipped and no alert appears.
            int beforeDelete = name.length;
            RecordStore.deleteRecordStore(selectedName);

            String[] name1 = RecordStore.listRecordStores();
            int afterDelete = name1.length;

            if (beforeDelete > afterDelete) {
                delete = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (delete) {
            showDeleteComfMsg();
        }

    }

    public void showSavedProfile() {
        // Built the same way as the delete list, but Select loads the chosen profile, Delete asks
        // for confirmation first, and Back returns to the main screen.
        listOfProfile = new Form("Choose Profile");
        profileCG = new ChoiceGroup("Profiles", ChoiceGroup.EXCLUSIVE);
       System.out.println("list ChoiceGroup length"+profileCG.size());
        try {
            String[] name = RecordStore.listRecordStores();

            for (int i = 0; i < name.length; i++) {
                if (i >= 1) {
                    profileCG.append(name[i], null);
                    
                }
            }
        } catch (Exception e) {
        }

        listOfProfile.append(profileCG);
        listOfProfile.addCommand(OK_SELECTED_PROFILE);
        listOfProfile.addCommand(DELETE_SELECTED_PROFILE);
        listOfProfile.addCommand(BACK_SELECTED_FROM);
        listOfProfile.setCommandListener(this);
        display_.setCurrent(listOfProfile);
    }

    public void deleteSelectedProfile() {
        // Success is assumed when deleteRecordStore returns without throwing; on an exception,
        // nothing is shown and the list stays current.
        int profile = profileCG.getSelectedIndex();
        String selectedName = profileCG.getString(profile);
        boolean del = false;

        try {
            RecordStore.deleteRecordStore(selectedName);
            del = true;
        } catch (Exception e) {
            System.out.println("inside exception");
        }
        if (del) {
            showDeleteAlertMessage();
        }



    }

    public void getDataFromProfile() {
        // A profile store holds record ids 1 to 5: day, month, year, hour and minute, each as
        // bytes turned into a string.
        int profile = profileCG.getSelectedIndex();
         System.out.println("selected index"+profile);
        String selectedName = profileCG.getString(profile);
        System.out.println("name"+selectedName);
        boolean getSuccess = false;
        System.out.println("profile selected"+selectedName);
        try {
            RecordStore rs = RecordStore.openRecordStore(selectedName, true);

            // All five records are read before any static is assigned, so a missing record leaves
            // every earlier value in place.
            byte[] d = rs.getRecord(1);
            byte[] m = rs.getRecord(2);
            byte[] y = rs.getRecord(3);
            
            byte[] h = rs.getRecord(4);
            byte[] min = rs.getRecord(5);
            
           
            
            getDay = new String(d);
            getMonth = new String(m);
            getyear = new String(y);
            
            getTimeHr = new String(h);
            getTimeMin = new String(min);
             
            getSuccess = true;
            rs.closeRecordStore();

            System.out.println(getDay);
            System.out.println(getMonth);
            System.out.println(getyear);
           
            System.out.println(getTimeHr);
            System.out.println(getTimeMin);
        } catch (Exception e) {
        }
        // The loaded profile stands in for a date form entry; the main screen follows.
        if (getSuccess) {
            display_.setCurrent(msc_);
        }
    }

    public void exitMIDlet() {
        // destroyApp does nothing here; notifyDestroyed tells the platform that the MIDlet has
        // finished.
        destroyApp(true);
        notifyDestroyed();
    }

    public void showHelp() {
        // Builds the help lines in a Vector, then copies them into an array for TextCanvas. The
        // "\n" entries act as blank spacer lines.
        Vector printString = new Vector();
        printString.addElement(" AstroGuru:\n ");
        printString.addElement("\n");
        printString.addElement(" SunSign is an application of AstroGuru using which the user can find his general predictions." );
        printString.addElement("\n");
        printString.addElement(" In SunSign, user can find daily sunsign prediction.\n" );
        printString.addElement("\n");
        printString.addElement(" Thank You For Using SunSign of AstroGuru.\n" );
        printString.addElement("\n");
       
       
        String[] printable = new String[printString.size()];
        for (int loop = 0; loop < printString.size(); loop++) {
            printable[loop] = printString.elementAt(loop).toString();
        }
        textCanvas = new TextCanvas(msc_, printable);
        // HELP_OK routes to the main screen, the same screen given to TextCanvas.
        textCanvas.addCommand(HELP_OK);
        textCanvas.setCommandListener(this);
        display_.setCurrent(textCanvas);

    }


    
   
    public void showDisclaimer() {
        // Same Vector-to-array pattern as showHelp; elements are cast to String because the Vector
        // is untyped.
        Vector disclaimerVector = new Vector();
        disclaimerVector.addElement(" AstroGuru is a proprietary mobile software application product owned and made available by Acme Software Corp. As a potential user or registered user of mAstro, you are required to read and consent to these terms and conditions");
        disclaimerVector.addElement(" (Terms). However, your use of AstroGuru constitutes your unconditional acceptance of these Terms.");
        disclaimerVector.addElement(" Upon completion of the procedure for downloading you shall be given a personal, limited, non-exclusive, non-transferable, non-sublicensable and revocable license to use the AstroGuru application on your mobile phone.");
        disclaimerVector.addElement(" The AstroGuru applicationis not sold to you but merely licensed.");
        disclaimerVector.addElement(" You acknowledge that");
        disclaimerVector.addElement(" (a) AstroGuru contains proprietary and confidential information that is protected by applicable intellectual property and other laws and ACME owns all rights title, Intellectual Property Rights and interest in and to software content, features, information and every other aspect of AstroGuru.");
        disclaimerVector.addElement(" You agree to comply with all local laws and regulations regarding the download, installation and/or use of the mAstro.");
        disclaimerVector.addElement(" You may terminate these Terms and Conditions at any time, by permanently deleting the AstroGuru entirety.");
        disclaimerVector.addElement(" You agree to hold harmless and indemnify ACME and its subsidiaries, affiliates, directors, officers, employees and consultants from and against any claim, suit or action arising from or in any way related to your use of AstroGuru or your violation of these Terms and Conditions.");
        disclaimerVector.addElement("\n");
        disclaimerVector.addElement(" YOU EXPRESSLY UNDERSTAND AND AGREE THAT: YOUR USE OF AstroGuru IS AT YOUR SOLE RISK.");
        disclaimerVector.addElement(" A)AstroGuru IS PROVIDED ON AN \"AS IS\" BASIS AND WITHOUT WARRANTY OF ANY KIND");
        disclaimerVector.addElement(" B)ACME & GLOBEX DO NOT MAKE ANY WARRANTY");
        disclaimerVector.addElement(" (I)THAT THE AstroGuru WILL MEET YOUR REQUIREMENTS OR IS MERCHANTABLE OR FIT FOR A PARTICULAR PURPOSE,");
        disclaimerVector.addElement(" (II) THAT AstroGuru WILL BE ERROR-FREE OR BUG-FREE");
        disclaimerVector.addElement(" (III) REGARDING THE  SECURITY, RELIABILITY, TIMELINESS,OR PERFORMANCE OF AstroGuru AND");
        disclaimerVector.addElement(" (IV) THAT ANY ERRORS IN AstroGuru WILL BE CORRECTED.");
        disclaimerVector.addElement(" C)ANY CONTENT OR MATERIAL DOWNLOADED OR OTHERWISE OBTAINED THROUGH THE USE OF AstroGuru IS DONE AT YOUR OWN DISCRETION AND RISK.");
        disclaimerVector.addElement(" YOU WILL BE SOLELY RESPONSIBLE FOR ANY DAMAGE TO YOUR COMPUTER SYSTEM OR OTHER DEVICE OR LOSS OF DATA THAT RESULTS FROM THE DOWNLOAD OF ANY SUCH CONTENT OR MATERIAL YOU EXPRESSLY UNDERSTAND AND AGREE THAT ACME HAS NO LIABILITY FOR DIRECT, INDIRECT, INCIDENTAL SPECIAL, CONSEQUENTIAL OR EXEMPLARY DAMAGES.");
        disclaimerVector.addElement("\n");
        disclaimerVector.addElement(" ACME reserves the right to suspend or terminate this license without assigning any reasons or without prior notice notwithstanding the foregoing, if you are in breach of these Terms the license shall be terminated forthwith and your ability to access and use the AstroGuru application may be disabled.");
        disclaimerVector.addElement(" Disputes shall be referred to binding arbitration at New Delhi by a sole arbitrator appointed by you and ACME jointly; if we arbitrator each shall appoint an arbitrator and the two arbitrators shall appoint the third.");
        disclaimerVector.addElement(" These Terms may be changed without notice from time to time and shall be binding on you therefore you are solely responsible for regularly reviewing the prevalent Terms on our website http://www.acme.example.");

        String[] disclaimerString = new String[disclaimerVector.size()];

        for (int vectorToString = 0; vectorToString < disclaimerVector.size(); vectorToString++) {
            disclaimerString[vectorToString] = (String) disclaimerVector.elementAt(vectorToString);
        }
        // Shares HELP_OK with the help screen, so dismissing the terms also returns to the main
        // screen.
        TextCanvas disclaimerCanvas = new TextCanvas(msc_, disclaimerString);
        disclaimerCanvas.addCommand(HELP_OK);
        disclaimerCanvas.setCommandListener(this);
        display_.setCurrent(disclaimerCanvas);

    }

    /**
     * About is triggred by calling this method
     *
     */
    public void showAbout() {
        // A new about canvas is built on each call; it returns to the main screen when fire is
        // pressed.
        aboutCanvas_ = new aboutCanvas(this);
        display_.setCurrent(aboutCanvas_);
    }

    /**
     *
     * Sub class To handle about canvas
     */
    static class aboutCanvas extends Canvas {

        /**
         * instance of Main midlet
         */
        private final mastro owner;

        /**
         * The owner reference lets keyPressed reach the MIDlet's display and main screen.
         */
        aboutCanvas(mastro owner) {
            this.owner = owner;
        }

        /**
         * Method to paint ablout content
         *
         * @param g object of Graphics
         */
        public void paint(Graphics g) {
            System.out.println("inside show about");
            setFullScreenMode(true);
            Image img = null;
            try {
                // This image is loaded from the resource root, unlike the splash image in /img,
                // and is drawn at the top-left corner without first filling a background.
                img = Image.createImage("/aboutImage.png");
            } catch (IOException ioe) {
                System.out.println("insdie exception");
            }
            g.drawImage(img, 0, 0, Graphics.LEFT | Graphics.TOP);
        }

        /**
         * Keypressed: returns to the main screen when fire is pressed
         *
         * @param keyCode: integer
         */
        protected void keyPressed(int keyCode) {
            // Key codes are mapped to game actions, so any key the device maps to FIRE returns to
            // the main screen; all other keys are ignored.
            int k = this.getGameAction(keyCode);
            if (k == FIRE) {
                owner.display_.setCurrent(owner.msc_);
            }
        }
    }

}
