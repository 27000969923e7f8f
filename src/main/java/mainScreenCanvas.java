/*
 * Runs the main screen. The constructor loads the icon images, starts the scrolling title from
 * TextExample, builds a SlideIconsMenu and then starts a thread that repaints the canvas about
 * every 100 ms. paint draws the slide menu first and then the moving text over it. keyPressed can
 * use a softkey menu (shown when menuIsActive is true), and then it always hands LEFT, RIGHT and
 * FIRE to the slide menu. The chosen action is a call back into mastro, which also shares the
 * static time fields that the constructor clears.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class mainScreenCanvas extends Canvas implements Runnable {
	
	
	/**
	 * These are raw key codes, not game actions, so keyPressed compares them before it converts
	 * the key with getGameAction.
	 */
	private int LEFT_SOFTKEY_CODE;
	private int RIGHT_SOFTKEY_CODE;
	/**
	 * menuIsActive picks the branch that keyPressed takes. drawActive sets it to true, and the
	 * right softkey or FIRE in the menu sets it back to false.
	 */
	boolean menuIsActive;
	boolean isKeyActive;
	
	Menu menu; 
	String leftOption;
	String rightOption;
	String menuOptions[];
	/**
	 * keyPressed keeps this index between 0 and menuOptions.length - 1. With three options, DOWN
	 * at index 2 stays at 2, and UP at index 0 stays at 0.
	 */
	int currentlySelectedIndex;
	
	private Graphics g;
	private Font font;
	private short width;
	private short height;
	
	mastro mas;
	Display display_;
	SlideIconsMenu slideMenu; 
	 
	boolean flag ; 
	boolean menu_flag; 
	
	TextExample te;
	
	
	public mainScreenCanvas(mastro m, Display d){
		slideMenu = null;
		LEFT_SOFTKEY_CODE =  -6;
		RIGHT_SOFTKEY_CODE = -7;
		menuIsActive = false;
		isKeyActive = false;
		currentlySelectedIndex=0;
		flag = false;
		menu_flag = false;
		
		this.mas=m;
		this.display_ = d;
		
		font = Font.getDefaultFont();
		width = (short) getWidth();
		height = (short) getHeight();
	
		// Slots 0 to 4 are filled, in the same order as the five labels passed to SlideIconsMenu.
		// If one image fails to load, the slots after it stay null and the error is only printed.
		Image[] im=new Image[6];
		
		
		try
		{
			im[0]=Image.createImage("/img/item2.png");	
			im[1]=Image.createImage("/img/item3.png");
			im[2]=Image.createImage("/img/item1.png");
			im[3]=Image.createImage("/img/item4.png");
			im[4]=Image.createImage("/img/item5.png");
			
			
		}catch(Exception e)
		{
			System.out.println("Exception in ddd");
		}
		
		///-------Astro Guru (Moving Text)----//
		
			try {
				// The TextExample constructor starts its own thread, which moves x. The repaint
				// loop in run is what makes that movement show on screen.
				te = new TextExample();	
			}catch (Exception e) {
				 
			}	
			//-------------------//
		try
		{
		// The repaint thread starts inside the same try, right after slideMenu is built. So if
		// this constructor throws, no repaint thread is started.
		slideMenu = new SlideIconsMenu(new String[]{"SunSign","Help","About","Disclaimer","Exit"},im,getWidth(),getHeight());
		new Thread( this ).start();
		}catch(Exception e)
		{System.out.println("inside exception");
		e.printStackTrace();
			
		}
		
		// The hour and minute fields on mastro are cleared every time a main screen is built.
		mastro.getTimeHr = null;
		mastro.getTimeMin = null;
		
		System.out.println("mas.getTimeHr"+mastro.getTimeHr);
		System.out.println("mas.getTimeMin"+mastro.getTimeMin);
	}
	
	
	public void initImage()
	{
		
	}
	
	public void commandAction(Command c, Displayable d) {
		
	}
	
	 
	public void paint(Graphics g) 
	{
		slideMenu.paint(g);
		
		te.paint(g);	 
	}
	
	
 		 
	
	public void drawActive(Graphics g){
        // drawActive marks the menu as active, so the next key press goes to the menu branch of
        // keyPressed.
        menu.drawActiveMenu(this, g, currentlySelectedIndex);
        isKeyActive = false;
        menuIsActive = true;
    }
    
    
    public void drawGUI(Graphics g){
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
		leftOption = "Options";
	    rightOption = "Exit";
	    // A new Menu is built on every call. The order here (Help, Disclaimer, About) must match
	    // cases 0 to 2 in checkOptions.
	    menuOptions = new String[] { "Help", "Disclaimer", "About", };
	    menu = new Menu(leftOption, rightOption, menuOptions);
    	
		            
		menu.drawInactiveMenu(this, g);
	}
    	
	public void keyPressed(int key){
	    	
       // The index is held within menuOptions.
       if (menuIsActive == true){
           if (key == this.RIGHT_SOFTKEY_CODE){
        	   repaint();
               menuIsActive = false;
           }
           key = getGameAction(key);
           if(key == Canvas.UP ){
               currentlySelectedIndex--;
               if(currentlySelectedIndex < 0){
                   currentlySelectedIndex = 0;
               }
               isKeyActive = true;
               repaint();
           }
           else if (key == Canvas.DOWN){
        	   currentlySelectedIndex ++;
               if(currentlySelectedIndex >= menuOptions.length){
                   currentlySelectedIndex = menuOptions.length - 1;
               }
               isKeyActive = true;
               repaint();
           }
           else if (key == Canvas.FIRE){
               checkOptions(currentlySelectedIndex);
               repaint();
               menuIsActive = false;
           }    
       }
       
       else{
           if (key == LEFT_SOFTKEY_CODE){
               currentlySelectedIndex = 0;
               isKeyActive = true;
               repaint();
           }
           else if (key == RIGHT_SOFTKEY_CODE){
           }
       }
       
             
      // The slide menu handling runs after the softkey branch, whatever the menu state.
      int gameKey=this.getGameAction(key);

		if(gameKey==Canvas.RIGHT)
		{
			slideMenu.slideItem(1,gameKey);
		}

		else if(gameKey==Canvas.LEFT)
		{
			slideMenu.slideItem(-1,gameKey);
		}		
		
		else 
		if(gameKey == Canvas.FIRE)
		{
			
			int index = slideMenu.returnSelectedIndex();
			
		    if(index == 0){ 
		    		mas.generalPrediction();
		    }
		    
		    else if(index == 1){ 
		    		mas.showHelp();
		    }
	    
		    else if(index == 2){ 
		    		mas.showAbout();
		    }
		    
		    else if(index == 3){ 
		    		mas.showDisclaimer();
		    }
	    
		    else if(index == 4){ 
		    		mas.exitMIDlet();
		    }

		}
	
    }
    
    //check options
	private void checkOptions(int index){
		 // Any index other than 0, 1 or 2 does nothing.
		 switch(index){
	        	case 0:{
	        		
	            	mas.showHelp(); 
	            	break;
	            }
	        	
	            case 1:{  
	            	mas.showDisclaimer();
	            	break;
	            }
	        	
	            case 2:{
	            	mas.showAbout();
	            	break;
	            	}    
	        
	            	
				
			}
	}
	
	// Over-ride function "run()"
	public void run() {
				try {
					// The loop repaints, then waits 100 ms on this object's monitor, so about ten
					// frames a second. wait needs the lock, which is why it sits in the
					// synchronized block. The loop only ends on an exception.
					while( true ) {
							repaint();
							synchronized( this ) {
								wait( 100 );
							}
						}
					} 
				catch( Exception e ) {
						e.printStackTrace();
						}
					}
	 
	
}
