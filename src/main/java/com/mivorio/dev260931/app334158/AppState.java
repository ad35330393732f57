/*
 * Static holder for a set of integer codes, an enabled flag and references to eleven handler
 * objects. touchHandlers, visitHandlers, scanHandlers and checkHandlers have identical bodies:
 * each tests the same handler fields in declaration order and copies every non-null one into a
 * block-local variable. None of them calls anything on a handler or writes any field. All state is
 * private and static, so only this class reads or writes it, and it is shared by every caller in
 * the process.
 */
package com.mivorio.dev260931.app334158;

public final class AppState {

  static void reset() {
   
  }

  /**
   * Compile-time constant false, so the debug branch in minLevel is never taken.
   */
  private static final boolean debugEnabled = false;

  /**
   * Compile-time constant false.
   */
  private static final boolean releaseMode = false;

  /**
   * Evaluates to 7 either way: with debugEnabled false it is max(0, 7) = 7, and with true it is
   * max(1, 7) = 7.
   */
  private static final int minLevel = Math.max(debugEnabled ? 1 : 0, 7);

    /**
     * Each code starts at -1, except groupCode, which starts at 0.
     */
    private static int primaryCode = -1;
    private static int secondaryCode = -1;
    private static int tertiaryCode = -1;
    private static int quaternaryCode = -1;
    /**
     * Starts at 0 rather than the -1 used by the other codes.
     */
    private static int groupCode = 0;
    private static int hostCode = -1;
    private static int indexCode = -1;
    private static int jumpCode = -1;
    private static int keyCode = -1;
    private static int limitCode = -1;
    private static int modeCode = -1;
    private static int noteCode = -1;
    private static int offsetCode = -1;
    private static int pageCode = -1;
    private static int quotaCode = -1;
    private static int rateCode = -1;
    private static int scaleCode = -1;
    private static int timeCode = -1;
    private static int unitCode = -1;
    private static int versionCode = -1;
    private static int widthCode = -1;
    private static int extraCode = -1;    
    /**
     * Starts false.
     */
    private static boolean enabled = false;

    /**
     * The seven handler references hold null until something in this class assigns them, and every
     * handler method checks for that null.
     */
    private static MainHandler mainHandler;
    private static ScreenHandler screenHandler;
    private static SessionHandler sessionHandler;
    private static EventHandler eventHandler;
    private static ViewHandler viewHandler;    
    private static UsageHandler usageHandler;
    private static ErrorHandler errorHandler;

    /**
     * Four further handler references. They are checked after the seven above, in this declaration
     * order, by every handler method.
     */
    private static TimingHandler timingHandler;
    private static HelperImpl helperHandler;
    private static InstallHandler installHandler;
    private static PageHandler pageHandler;
        
		
    /**
     * Each non-null handler is copied into a local named handler that exists only inside its if
     * block, so the same name can be reused eleven times.
     */
    static void touchHandlers() {
                    if (mainHandler != null) {
	    		    	MainHandler handler = mainHandler;
                    }
                    		        
	                    if (screenHandler != null) {
	    		    	ScreenHandler handler = screenHandler;
                    }
                    		        
	                    if (sessionHandler != null) {
	    		    	SessionHandler handler = sessionHandler;
                    }
                    		        
	                    if (eventHandler != null) {
	    		    	EventHandler handler = eventHandler;
                    }
                    		        
	                    if (viewHandler != null) {
	    		    	ViewHandler handler = viewHandler;
                    }
                    		        
	                    if (usageHandler != null) {
	    		    	UsageHandler handler = usageHandler;
                    }
                    		        
	                    if (errorHandler != null) {
	    		    	ErrorHandler handler = errorHandler;
                    }
                    		        
	                    if (timingHandler != null) {
	    		    	TimingHandler handler = timingHandler;
                    }
                    		        
	                    if (helperHandler != null) {
	    		    	HelperImpl handler = helperHandler;
                    }
                    		        
	                    if (installHandler != null) {
	    		    	InstallHandler handler = installHandler;
                    }
                    		        
	                    if (pageHandler != null) {
	    		    	PageHandler handler = pageHandler;
                    }
                    		        }
	        
	

    /**
     * Same body as touchHandlers. A change to the handler list has to be made in all four methods
     * to keep them alike.
     */
    static void visitHandlers() {
                    if (mainHandler != null) {
	    		    	MainHandler handler = mainHandler;
                    }
                    		        
	                    if (screenHandler != null) {
	    		    	ScreenHandler handler = screenHandler;
                    }
                    		        
	                    if (sessionHandler != null) {
	    		    	SessionHandler handler = sessionHandler;
                    }
                    		        
	                    if (eventHandler != null) {
	    		    	EventHandler handler = eventHandler;
                    }
                    		        
	                    if (viewHandler != null) {
	    		    	ViewHandler handler = viewHandler;
                    }
                    		        
	                    if (usageHandler != null) {
	    		    	UsageHandler handler = usageHandler;
                    }
                    		        
	                    if (errorHandler != null) {
	    		    	ErrorHandler handler = errorHandler;
                    }
                    		        
	                    if (timingHandler != null) {
	    		    	TimingHandler handler = timingHandler;
                    }
                    		        
	                    if (helperHandler != null) {
	    		    	HelperImpl handler = helperHandler;
                    }
                    		        
	                    if (installHandler != null) {
	    		    	InstallHandler handler = installHandler;
                    }
                    		        
	                    if (pageHandler != null) {
	    		    	PageHandler handler = pageHandler;
                    }
                    		        }
	        
	

    /**
     * Same eleven null checks in the same order; nothing is invoked on the handlers it finds.
     */
    static void scanHandlers() {
                    if (mainHandler != null) {
	    		    	MainHandler handler = mainHandler;
                    }
                    		        
	                    if (screenHandler != null) {
	    		    	ScreenHandler handler = screenHandler;
                    }
                    		        
	                    if (sessionHandler != null) {
	    		    	SessionHandler handler = sessionHandler;
                    }
                    		        
	                    if (eventHandler != null) {
	    		    	EventHandler handler = eventHandler;
                    }
                    		        
	                    if (viewHandler != null) {
	    		    	ViewHandler handler = viewHandler;
                    }
                    		        
	                    if (usageHandler != null) {
	    		    	UsageHandler handler = usageHandler;
                    }
                    		        
	                    if (errorHandler != null) {
	    		    	ErrorHandler handler = errorHandler;
                    }
                    		        
	                    if (timingHandler != null) {
	    		    	TimingHandler handler = timingHandler;
                    }
                    		        
	                    if (helperHandler != null) {
	    		    	HelperImpl handler = helperHandler;
                    }
                    		        
	                    if (installHandler != null) {
	    		    	InstallHandler handler = installHandler;
                    }
                    		        
	                    if (pageHandler != null) {
	    		    	PageHandler handler = pageHandler;
                    }
                    		        }
	        
	

    /**
     * Same checks again; the method returns without any result and without changing state.
     */
    static void checkHandlers() {
                    if (mainHandler != null) {
	    		    	MainHandler handler = mainHandler;
                    }
                    		        
	                    if (screenHandler != null) {
	    		    	ScreenHandler handler = screenHandler;
                    }
                    		        
	                    if (sessionHandler != null) {
	    		    	SessionHandler handler = sessionHandler;
                    }
                    		        
	                    if (eventHandler != null) {
	    		    	EventHandler handler = eventHandler;
                    }
                    		        
	                    if (viewHandler != null) {
	    		    	ViewHandler handler = viewHandler;
                    }
                    		        
	                    if (usageHandler != null) {
	    		    	UsageHandler handler = usageHandler;
                    }
                    		        
	                    if (errorHandler != null) {
	    		    	ErrorHandler handler = errorHandler;
                    }
                    		        
	                    if (timingHandler != null) {
	    		    	TimingHandler handler = timingHandler;
                    }
                    		        
	                    if (helperHandler != null) {
	    		    	HelperImpl handler = helperHandler;
                    }
                    		        
	                    if (installHandler != null) {
	    		    	InstallHandler handler = installHandler;
                    }
                    		        
	                    if (pageHandler != null) {
	    		    	PageHandler handler = pageHandler;
                    }
                    		        }
	        
	    
}
