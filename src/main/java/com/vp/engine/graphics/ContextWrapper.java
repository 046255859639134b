package com.vp.engine.graphics;

import com.vp.vslot1.GD;

/**
 * Holds a reference to the shared {@link GD}.
 *
 * @see GD
 */
public final class ContextWrapper {

	/**
	 * Package-private, so other classes in this package can read the stored device directly.
	 */
	GD context;
	
    /**
     * @param context to store in the wrapper
     */
    public ContextWrapper(GD context) {
    	this.context = context;
    }
    
}
