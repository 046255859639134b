package com.vp.vslot1.state;

import com.vp.vslot1.GD;

/**
 * One win of the reel board: a pay line (imageId is its line image) or the scatter event.
 */
public final class LineSprite {
	GD context;
	public int imageId;
	public boolean active;
	public int line;
	public int symbol;
	public int count;
	public int bet;
	public int payout;
	public int winAmount;
	public boolean bonus;


	public LineSprite(GD context)
	{
		this.context = context;
		// After this, imageId is 0 and the other fields are cleared; the board sets imageId later.
		reset();
	}


	// imageId is kept; it is set once when the board is built.
	public final void reset()
	{
		this.active = false;
		this.line = 0;
		this.symbol = 0;
		this.count = 0;
		this.bet = 0;
		this.payout = 0;
		this.winAmount = 0;
		this.bonus = false;
	}
}
