/*
 * Checks the personal prediction flow against the record store. It enters a birth date and time,
 * saves it as a named profile or declines to, and loads a saved profile back into mastro's static
 * date and time fields. The time zone is set east of GMT before the MIDlet starts. Each test first
 * deletes every record store, so it starts from a known set of profiles. Screens and alerts are
 * reached through RunningMIDlet's commands, and the helpers poll up to 200 times 25 ms for the
 * expected one.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProfileTest {

	@BeforeClass
	public static void startMIDlet() throws Exception {
		// East of GMT, a picked time's milliseconds from the epoch are not its clock time.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
		RunningMIDlet.start();
	}

	static void await(Displayable screen) throws InterruptedException {
		for (int i = 0; i < 200 && RunningMIDlet.current() != screen; i++) {
			Thread.sleep(25);
		}
		assertSame(screen, RunningMIDlet.current());
	}

	static void awaitAlert(String text) throws InterruptedException {
		for (int i = 0; i < 200 && !(RunningMIDlet.current() instanceof Alert && ((Alert) RunningMIDlet.current()).getString().equals(text)); i++) {
			Thread.sleep(25);
		}
		assertTrue("expected alert " + text + " but was " + RunningMIDlet.current(), RunningMIDlet.current() instanceof Alert);
		assertEquals(text, ((Alert) RunningMIDlet.current()).getString());
	}

	static void deleteProfiles() throws Exception {
		String[] stores = RecordStore.listRecordStores();
		for (int i = 0; stores != null && i < stores.length; i++) {
			RecordStore.deleteRecordStore(stores[i]);
		}
	}

	/** Starts the personal prediction with no saved profiles, which opens the date form. */
	static void openDateForm() throws Exception {
		deleteProfiles();
		RunningMIDlet.midlet.personalPrediction();
		await(RunningMIDlet.midlet.DOB);
	}

	/** Picks 5 December 1990 and 9:30 in the form's date and time fields, as their editors do. */
	static void pickDateAndTime() {
		// clear() drops the current time, so the date value is midnight of 5 December 1990 local
		// time. In GMT+05:30 the 9:30 time value lies 4 hours after the epoch, 14,400,000 ms, so
		// the later check for 9 and 30 tells clock time apart from time since the epoch.
		Calendar picked = Calendar.getInstance();
		picked.clear();
		picked.set(1990, Calendar.DECEMBER, 5);
		RunningMIDlet.midlet.df.setDate(picked.getTime());
		picked.set(1970, Calendar.JANUARY, 1, 9, 30);
		RunningMIDlet.midlet.dt.setDate(picked.getTime());
	}

	static String[] entered() {
		// Same order as the five records a saved profile holds: day, month, year, hour, minute.
		return new String[] {mastro.getDay, mastro.getMonth, mastro.getyear, mastro.getTimeHr, mastro.getTimeMin};
	}

	@Test
	public void pickedDateAndTimeAreSavedAsAProfile() throws Exception {
		openDateForm();
		Calendar today = Calendar.getInstance();
		// The fresh form shows today as day-month-year without leading zeros, with the month
		// counted from 1 because Calendar counts months from 0.
		assertEquals(today.get(Calendar.DAY_OF_MONTH) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.YEAR), RunningMIDlet.midlet.day.getString());
		pickDateAndTime();
		RunningMIDlet.command("Ok");
		awaitAlert("Do you want to save your profile?");
		assertArrayEquals(new String[] {"5", "12", "1990", "9", "30"}, entered());
		RunningMIDlet.command("Yes");
		await(RunningMIDlet.midlet.profileNameForm);
		RunningMIDlet.midlet.inputName.setString("Ravi");
		RunningMIDlet.command("Ok");
		awaitAlert(" Your profile is successfully saved!");
		RunningMIDlet.command("Ok");
		RunningMIDlet.waitFor(mainScreenCanvas.class);
		RecordStore saved = RecordStore.openRecordStore("Ravi", false);
		// Records in the new store are numbered from 1, so record 2 holds the month.
		assertEquals("12", new String(saved.getRecord(2)));
		saved.closeRecordStore();
	}

	@Test
	public void noSavesNothingAndALaterBlankTimeIsRefused() throws Exception {
		openDateForm();
		pickDateAndTime();
		RunningMIDlet.command("Ok");
		awaitAlert("Do you want to save your profile?");
		RunningMIDlet.command("No");
		RunningMIDlet.waitFor(mainScreenCanvas.class);
		// Answering No leaves no record store at all, since deleteProfiles emptied the list first.
		assertNull(RecordStore.listRecordStores());

		openDateForm();
		// Confirming a fresh form without picking leaves the time blank, which is refused with an
		// alert.
		RunningMIDlet.command("Ok");
		awaitAlert("Time should not be blank!");
	}

	@Test
	public void chosenProfileIsLoadedThenMainScreen() throws Exception {
		deleteProfiles();
		String[][] profiles = {{"Asha", "1", "2", "1985", "6", "15"}, {"Ravi", "5", "12", "1990", "9", "30"}};
		for (String[] profile : profiles) {
			RecordStore rs = RecordStore.openRecordStore(profile[0], true);
			for (int i = 1; i < profile.length; i++) {
				// Written as saveIntoRMS does, one record per part; for these ASCII strings the
				// character count equals the byte count.
				rs.addRecord(profile[i].getBytes(), 0, profile[i].length());
			}
			rs.closeRecordStore();
		}
		RunningMIDlet.midlet.personalPrediction();
		awaitAlert("Do you want to use an existing profile?");
		RunningMIDlet.command("Yes");
		await(RunningMIDlet.midlet.listOfProfile);
		// The order of the listed profiles is not fixed, so the expected fields are chosen by the
		// name shown first.
		String chosen = RunningMIDlet.midlet.profileCG.getString(0);
		RunningMIDlet.command("Select");
		RunningMIDlet.waitFor(mainScreenCanvas.class);
		String[] profile = chosen.equals("Asha") ? profiles[0] : profiles[1];
		assertArrayEquals(new String[] {profile[1], profile[2], profile[3], profile[4], profile[5]}, entered());
	}
}
