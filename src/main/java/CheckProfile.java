import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Saved birth profiles. Each profile is a record store named after it whose records 1 to 5 hold
 * day, month, year, hour and minute. As in mastro's profile lists, entry 0 of
 * RecordStore.listRecordStores() is not counted as a profile.
 */
public class CheckProfile
{
	mastro mas;

	public CheckProfile(mastro m, Display d)
	{
		mas = m;
	}

	private int countProfiles()
	{
		String[] name = RecordStore.listRecordStores();
		return name == null ? 0 : name.length - 1;
	}

	public boolean checkRMS()
	{
		return countProfiles() > 0;
	}

	// Saves mastro's date and time parts under mastro.profileName; at most five profiles are kept.
	public boolean saveIntoRMS()
	{
		if(countProfiles() >= 5)
		{
			mas.showAlertMoreProfile();
			return false;
		}
		try {
			RecordStore rs = RecordStore.openRecordStore(mastro.profileName, true);
			String[] parts = {mastro.getDay, mastro.getMonth, mastro.getyear, mastro.getTimeHr, mastro.getTimeMin};
			for(int i = 0; i < parts.length; i++)
			{
				byte[] b = parts[i].getBytes();
				rs.addRecord(b, 0, b.length);
			}
			rs.closeRecordStore();
			return true;
		} catch(RecordStoreException e) {
			return false;
		}
	}
}
