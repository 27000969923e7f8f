/*
 * Downloads the reading for one sun sign on its own thread and shows it. The constructor turns the
 * event number 0 to 11 into a sign name, in zodiac order. run marks mastro as waiting, sends a GET
 * with the sign name in the query, and reads the body with CR and LF removed. It then puts the
 * text into a TextCanvas titled with the sign and makes that canvas current. Every failure is
 * reported through mas.showMsg, and finally closes the stream and the connection.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class retriveSunSign extends Thread implements CommandListener{
	mastro mas;
	Display display;			
	int event;
	mainScreenCanvas msc;
	TextCanvas textCanvas;
	Vector option;
	String sunsign;
	String str;
	String selectedSublist;
	
	public retriveSunSign(mastro m, mainScreenCanvas d, Display disp, int evt)
	{
		option =null;
		sunsign=null;
		str=null;
		this.mas=m;
		this.msc=d;
		this.display=disp;
		this.event=evt;
		
		// An event outside 0 to 11 leaves sunsign null. Then sunsign.trim() in run throws, and the
		// general handler shows it as a network error.
		if(event==0)
		{
			sunsign="Aries";
			selectedSublist=sunsign;
		}
		else if(event==1)
		{
			sunsign="Taurus";
			selectedSublist=sunsign;
		}
		else if(event==2)
		{
			sunsign="Gemini";
			selectedSublist=sunsign;
		}
		else if(event==3)
		{
			sunsign="Cancer";
			selectedSublist=sunsign;
		}
		else if(event==4)
		{
			sunsign="Leo";
			selectedSublist=sunsign;
		}
		else if(event==5)
		{
			sunsign="Virgo";
			selectedSublist=sunsign;
		}
		else if(event==6)
		{
			sunsign="Libra";
			selectedSublist=sunsign;
		}
		else if(event==7)
		{
			sunsign="Scorpio";
			selectedSublist=sunsign;
		}
		else if(event==8)
		{
			sunsign="Sagittarius";
			selectedSublist=sunsign;
		}
		else if(event==9)
		{
			sunsign="Capricorn";
			selectedSublist=sunsign;
		}
		else if(event==10)
		{
			sunsign="Aquarius";
			selectedSublist=sunsign;
		}
		else if(event==11)
		{
			sunsign="Pisces";
			selectedSublist=sunsign;
		}
		
		
	}
	
	public void run()
	{
		StringBuffer stringBufferConnect=new StringBuffer();
		String fileurl=null;  // file name
		option = new Vector();
		HttpConnection c = null;
		InputStream is = null;
		
		try 
		{
			// The waiting state is set before the connection opens, so it covers the whole
			// download.
			mas.setWaiting();
			
			String prt=sunsign.trim();
			// The sign name is appended as it is. All twelve names are plain letters, so they need
			// no encoding.
			fileurl="http://www.sunsign-host.example/fly/astro/showSunSign.jsp?evt="+prt;		
			
			c = (HttpConnection)Connector.open(fileurl);
			c.setRequestMethod(HttpConnection.GET);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            is =c.openDataInputStream();
            
            ByteArrayOutputStream bstrm = new ByteArrayOutputStream();
           
            int ch;
            long len = c.getLength();
            System.out.println("Length is"+len);
            // The body is read up to the length the server sends; with -1 (no length, as with
            // chunked transfer encoding) it is read to the end of the stream.
            for (int i = 0; len == -1 || i < len; i++)
            {
            	if ((ch = is.read()) != -1)
            	{
            		// Dropping CR and LF joins the body into one line, and TextCanvas then
            		// word-wraps it. For example, "Good\r\nday" becomes "Goodday".
            		if(ch != '\n' && ch != '\r')
            			bstrm.write(ch);
            	}
            	else
            		break;
            }
            	
            // The bytes are decoded with the platform default character encoding.
            str = new String(bstrm.toByteArray());
            
            if(str.trim()!= null)
            {
            	// The whole body becomes a single entry, so the special "\n" entry of TextCanvas
            	// never occurs here.
            	Vector printString = new Vector();
            	printString.addElement(str);
            	
            	String[] printable = new String[printString.size()];
            	
            	for(int loop=0;loop<printString.size();loop++)
            		printable[loop] = printString.elementAt(loop).toString();
            	
            	// This constructor sets the sign as the ticker and adds an OK command that goes
            	// back to msc.
            	textCanvas = new TextCanvas(msc, printable,display,selectedSublist);
            	
            	display.setCurrent(textCanvas);
            }
            
           else 
        	   
        	  mas.showMsg("Return null value");
            
            bstrm.close();
		}
		catch (NumberFormatException err) 
		{
			mas.showMsg(err.toString());
		}
		catch (SecurityException se) 
		{
			// Connector.open throws SecurityException when network access is refused for the
			// session.
			mas.showMsg("You will not be allowed to download during this session. Pls. exit the application and try again!");
		}
		catch (Exception err) 
		{
			 
			mas.showMsg("Network Error. Pls. try again later.");
		}
		finally 
		{
			// The stream is closed before the connection. Errors while closing are also passed to
			// showMsg.
			if (is != null) 
			{
				try 
				{
					is.close();
				} 
				catch (Exception err) 
				{
					mas.showMsg(err.toString());
				}
			}

			if (c != null) 
			{
				try 
				{
					c.close();
				} 
				catch (Exception err) 
				{
					mas.showMsg(err.toString());
				}
			}
		}
	}
	
	public void showResult(String str)
	{
		mas.showMsg(str);
	}
	/**
	 * This class adds no commands of its own, so nothing reaches this method.
	 */
	public void commandAction(Command c, Displayable d)
	{
		
	}
}
