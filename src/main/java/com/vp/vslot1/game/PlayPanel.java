/*
 * Keeps the slot play screen's money, bet, line and jackpot values and draws them, along with the
 * panel buttons, a scrolling LED title and an LED autoplay counter or spin-win readout. init()
 * builds six NumberRenderer displays and then calls reset(). update(dt) runs each frame to settle
 * a pending server money sync and to advance the money and jackpot count-ups. draw() renders
 * everything from the reel board, bonus board and rule state read through
 * game.screen.playController.playScreen. addMoney and setJackpot change a value and pass the
 * difference to its display so it counts toward the new total, and release() frees the displays,
 * after which init() is needed again.
 */
package com.vp.vslot1.game;

import com.vp.engine.graphics.Sprite;
import com.vp.ui.FontType;
import com.vp.ui.NumberRenderer;
import com.vp.ui.TextAlign;
import com.vp.vslot1.GD;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.ImageId;

import javax.microedition.khronos.opengles.GL11;

public final class PlayPanel {
    GD game = null;

    NumberRenderer moneyDisplay = null;
    NumberRenderer totalBetDisplay = null;
    NumberRenderer betDisplay = null;
    NumberRenderer lineDisplay = null;
    NumberRenderer jackpotDisplay = null;
    NumberRenderer ledDisplay = null;
    /**
     * Money as shown to the player; addMoney changes it, and update() overwrites it with
     * serverMoney once a pending sync can complete.
     */
    public int money = 0;
    /**
     * Set outside this class when serverMoney holds a fresh server value; update() clears it only
     * after its sync conditions hold, so the check repeats every frame until then.
     */
    public boolean syncPending = false;
    public int serverMoney = 0;
    /**
     * Stake per spin; init() sets it to the first bet value times lineCount, and addMoney derives
     * the money animation value from it.
     */
    public int totalBet = 1;
    /**
     * Index into GD.betValues; draw() shows GD.betValues[betIndex] as the bet per line.
     */
    public int betIndex = 0;
    public int lineCount = 1;
    public int jackpot = 0;
    /**
     * Win of the current spin; while it is nonzero the LED title scrolls at full speed and the LED
     * shows this amount during score states.
     */
    public int spinWin = 0;
    public int extra = 0;
    /**
     * x offset of the scrolling LED title sprite; reset() puts it at 660 and draw() moves it left
     * each frame.
     */
    public float ledScrollX = 0.0f;

    public PlayPanel(GD context) {
        this.game = context;
    }

    /**
     * The displays must exist before reset() runs, because reset() stops each of them.
     */
    public final void init() {
        this.moneyDisplay = new NumberRenderer(this.game);
        this.moneyDisplay.setStyle(ImageId.IMG_NUMBER_MONEY.getIndex(), 1.0f, TextAlign.DT_RIGHT.getValue() | TextAlign.DT_TOP.getValue(), FontType.E_MYFONT_COMMA);
        this.moneyDisplay.setOffset(0.0f, 0.0f);
        this.moneyDisplay.setPosition(48.0f, -164.0f);
        // The money display is set to animate, so the deltas from addMoney count up instead of
        // jumping.
        this.moneyDisplay.setAnimated(true);
        this.totalBetDisplay = new NumberRenderer(this.game);
        this.totalBetDisplay.setStyle(ImageId.IMG_NUMBER_MONEY.getIndex(), 1.0f, TextAlign.DT_RIGHT.getValue() | TextAlign.DT_TOP.getValue(), FontType.E_MYFONT_COMMA);
        this.totalBetDisplay.setOffset(0.0f, 0.0f);
        this.totalBetDisplay.setPosition(48.0f, -196.0f);
        this.betDisplay = new NumberRenderer(this.game);
        this.betDisplay.setStyle(ImageId.IMG_NUMBER_LINE.getIndex(), 1.0f, TextAlign.DT_CENTER.getValue() | TextAlign.DT_TOP.getValue(), FontType.E_MYFONT_COMMA);
        this.betDisplay.setOffset(0.0f, 0.0f);
        this.betDisplay.setPosition(-330.0f, -171.0f);
        this.lineDisplay = new NumberRenderer(this.game);
        this.lineDisplay.setStyle(ImageId.IMG_NUMBER_LINE.getIndex(), 1.0f, TextAlign.DT_CENTER.getValue() | TextAlign.DT_TOP.getValue(), FontType.E_MYFONT_COMMA);
        this.lineDisplay.setOffset(0.0f, 0.0f);
        this.lineDisplay.setPosition(-232.0f, -171.0f);
        // The jackpot display is drawn with drawAnimated but is set not to animate and stopped
        // here; setJackpot starts its animation when the jackpot changes.
        this.jackpotDisplay = new NumberRenderer(this.game);
        this.jackpotDisplay.setStyle(ImageId.IMG_NUMBER_JACKPOT.getIndex(), 1.0f, TextAlign.DT_RIGHT.getValue() | TextAlign.DT_TOP.getValue(), FontType.E_MYFONT_COMMA_LEFT_MARK);
        this.jackpotDisplay.baseSize = 16.0f;
        this.jackpotDisplay.setOffset(0.0f, 0.0f);
        this.jackpotDisplay.setSpacing(-7.0f);
        this.jackpotDisplay.setPosition(-203.0f, 201.5f);
        this.jackpotDisplay.setAnimated(false);
        this.jackpotDisplay.stopAnimation();
        // The LED display has no fixed layout: draw() sets its alignment, font and position each
        // time it is used for the autoplay counter or the spin win.
        this.ledDisplay = new NumberRenderer(this.game);
        this.ledDisplay.setStyle(ImageId.IMG_NUMBER_LED.getIndex(), 1.0f, TextAlign.DT_RIGHT.getValue() | TextAlign.DT_TOP.getValue(), FontType.E_MYFONT_COMMA_LEFT_MARK);
        this.ledDisplay.setOffset(-1.0f, -8.0f);
        this.ledDisplay.setSpacing(-10.0f);
        this.ledDisplay.setPosition(266.5f, 207.5f);
        this.ledDisplay.baseSize = 27.0f;
        this.betIndex = 0;
        this.lineCount = this.game.maxPayLines;
        // Example: if GD.betValues[0] were 10 and maxPayLines 20, totalBet would start at 200.
        this.totalBet = GD.betValues[this.betIndex] * this.lineCount;
        this.ledScrollX = 0.0f;
        // reset() replaces the ledScrollX of 0 set above with 660, so the title starts off to the
        // right.
        reset();
    }

    /**
     * Once the reels of the current rule have stopped or are showing score lines, and the money
     * count-up is finished, the shown money is replaced by the server value. Each sync that finds
     * a mismatch adds one to game.moneyMismatchCount, and a matching sync sets it back to 0.
     */
    public final void update(float dt) {
        // Only the PLAY and BONUS_PLAY rules can complete a sync; under any other rule syncPending
        // stays set.
        if (this.syncPending) {
            if (this.game.screen.playController.playScreen.ruleController.rule == RuleState.E_RULE_PLAY) {
                // The shown money is replaced only once the board has stopped or is showing score
                // lines and addMoney's count-up has finished.
                if ((this.game.screen.playController.playScreen.reelBoard.state == CellState.E_CELL_SPIN_STOP || this.game.screen.playController.playScreen.reelBoard.state == CellState.E_CELL_SCORE_LINE_VIEW) && !this.moneyDisplay.isAnimating()) {
                    this.syncPending = false;
                    if (this.money != this.serverMoney) {
                        this.game.moneyMismatchCount++;
                        this.money = this.serverMoney;
                        GD.debugLog("error : S -> C SERVER_MSG_MONEY_SYNC C " + this.money + " S " + this.serverMoney + " , " + (this.money - this.serverMoney));
                    } else {
                        this.game.moneyMismatchCount = 0;
                        GD.debugLog("S -> C SERVER_MSG_MONEY_SYNC C " + this.money + " S " + this.serverMoney);
                    }
                }
            } else if (this.game.screen.playController.playScreen.ruleController.rule == RuleState.E_RULE_BONUS_PLAY && (this.game.screen.playController.playScreen.bonusBoard.state == CellState.E_CELL_SPIN_STOP || this.game.screen.playController.playScreen.bonusBoard.state == CellState.E_CELL_SCORE_LINE_VIEW) && !this.moneyDisplay.isAnimating()) {
                this.syncPending = false;
                if (this.money != this.serverMoney) {
                    this.game.moneyMismatchCount++;
                    this.money = this.serverMoney;
                    GD.debugLog("error : B S -> C SERVER_MSG_MONEY_SYNC C " + this.money + " S " + this.serverMoney + " , " + (this.money - this.serverMoney));
                } else {
                    this.game.moneyMismatchCount = 0;
                    GD.debugLog(" B S -> C SERVER_MSG_MONEY_SYNC C " + this.money + " S " + this.serverMoney);
                }
            }
        }
        // The count-ups advance every frame, whether or not a sync is pending.
        this.moneyDisplay.update(dt);
        this.jackpotDisplay.update(dt);
    }

    /**
     * Adds a signed amount to money and the same delta to the money display, then starts the
     * animation with a value from totalBet, where f = totalBet / 200 * 0.007. For example,
     * totalBet 2000 gives f = 0.07, so a gain calls animate(0.93) and a loss calls animate(0.5 -
     * 0.035 = 0.465). An amount of zero changes nothing.
     */
    public final void addMoney(int amount) {
        if (amount != 0) {
            this.money += amount;
            this.moneyDisplay.addValue(amount);
            float f = (((float) this.totalBet) / 200.0f) * 0.007f;
            if (amount < 0) {
                this.moneyDisplay.animate(0.5f - (f / 2.0f));
            } else {
                this.moneyDisplay.animate(1.0f - f);
            }
        }
    }

    public final void drawBackground(GL11 gl11) {
        this.game.screen.drawImage(gl11, ImageId.IMG_PLAY_BG.getIndex());
    }

    /**
     * Positions and offsets are set again on every frame because they stay on the shared buttons
     * and displays. The else branch puts back the defaults that the gameType 1 layout changed.
     */
    public final void draw(GL11 gl11, float dt) {
        // The UI background is drawn first so the buttons and numbers land on top of it.
        this.game.screen.drawImage(gl11, ImageId.IMG_PLAY_UI_BG.getIndex());
        if (this.game.gameType == 1) {
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()].dragX = -4.0f;
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()].dragY = 3.0f;
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()].dragX = 10.0f;
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()].dragY = -20.0f;
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE.getIndex()].dragX = 10.0f;
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE.getIndex()].dragY = 0.0f;
            this.betDisplay.setPosition(-330.0f, -169.0f);
            this.lineDisplay.setPosition(-232.0f, -169.0f);
            this.moneyDisplay.setPosition(46.0f, -164.0f);
            this.totalBetDisplay.setPosition(46.0f, -195.0f);
        } else {
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()].dragX = 0.0f;
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()].dragY = 0.0f;
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()].dragX = 0.0f;
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()].dragY = 0.0f;
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE.getIndex()].dragX = 0.0f;
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE.getIndex()].dragY = 0.0f;
            this.betDisplay.setPosition(-330.0f, -171.0f);
            this.lineDisplay.setPosition(-232.0f, -171.0f);
            this.moneyDisplay.setPosition(48.0f, -164.0f);
            this.totalBetDisplay.setPosition(48.0f, -196.0f);
        }
        this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_PAYTABLE.getIndex()].draw(gl11);
        this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_HELP.getIndex()].draw(gl11);
        this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_EXIT.getIndex()].draw(gl11);
        this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_BET.getIndex()].draw(gl11);
        this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_LINE.getIndex()].draw(gl11);
        // Exactly one of AUTOSTOP and AUTOPLAY is drawn, chosen by the reel board's autoSpin.
        if (this.game.screen.playController.playScreen.reelBoard.autoSpin) {
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOSTOP.getIndex()].draw(gl11);
        } else {
            this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_AUTOPLAY.getIndex()].draw(gl11);
        }
        this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_MAXBET.getIndex()].draw(gl11);
        this.game.screen.buttons[ButtonObject.E_BTNOBJ_PLAY_SPIN.getIndex()].draw(gl11);
        this.moneyDisplay.drawAnimated(gl11, this.money);
        // The money mark is placed from the display's bounds, read after the draw call, one
        // baseSize past the right edge and at the top.
        this.game.screen.drawImageAt(gl11, ImageId.IMG_NUMBER_MONEY_P.getIndex(), this.moneyDisplay.bounds.right + this.moneyDisplay.baseSize, this.moneyDisplay.bounds.top);
        this.totalBetDisplay.draw(gl11, this.totalBet);
        this.game.screen.drawImageAt(gl11, ImageId.IMG_NUMBER_MONEY_P.getIndex(), this.totalBetDisplay.bounds.right + this.totalBetDisplay.baseSize, this.totalBetDisplay.bounds.top);
        this.betDisplay.draw(gl11, GD.betValues[this.betIndex]);
        this.lineDisplay.draw(gl11, this.lineCount);
        this.jackpotDisplay.drawAnimated(gl11, this.jackpot);
        boolean titleDrawn;
        int i;
        // The title scrolls left from the x set by reset() and stops being drawn once it reaches
        // -510. It moves at half speed while x is above -150, but only when there is no autoplay
        // and no spin win to show.
        if (this.ledScrollX > -510.0f) {
            // Starting from 660, the slow phase down to -150 takes 810 / 100 = 8.1 s and the fast
            // phase on to -510 takes 360 / 200 = 1.8 s. Autoplay or a spin win uses 200 per second
            // throughout.
            if (!this.game.screen.playController.playScreen.reelBoard.autoSpin && this.spinWin == 0) {
                if (this.ledScrollX > -150.0f) {
                    this.ledScrollX += -100.0f * dt;
                } else {
                    this.ledScrollX += -200.0f * dt;
                }
            } else {
                this.ledScrollX += -200.0f * dt;
            }
            Sprite sprite = this.game.screen.sprites[ImageId.IMG_LED_TITLE.getIndex()];
            // Without the title sprite the method returns here, so the LED counter and win readout
            // below are also skipped for this frame.
            if (sprite == null) {
                return;
            }
            sprite.setOffset(this.ledScrollX, 209.0f);
            float width = sprite.getWidth();
            // clip the scrolling title to the LED window between x -177 and 285
            float clipLeft = -177.0f - (sprite.offset.x - width / 2.0f);
            // A negative amount means that edge is already inside the window, so nothing is cut on
            // that side.
            if (clipLeft <= 0.0f) {
                clipLeft = 0.0f;
            }
            float clipRight = sprite.offset.x + width / 2.0f - 285.0f;
            if (clipRight <= 0.0f) {
                clipRight = 0.0f;
            }
            // When either clip reaches the full width the title is wholly outside the window and
            // is not drawn. Example: width 400 at x 0 spans -200 to 200, giving clipLeft 23 and
            // clipRight 0 (after clamping -85). At x 660, clipRight is 860 - 285 = 575, so nothing
            // is drawn and titleDrawn is false.
            if (clipLeft < width && clipRight < width) {
                sprite.setPadding(clipLeft, 0.0f, clipRight, 0.0f);
                this.game.screen.drawImage(gl11, ImageId.IMG_LED_TITLE.getIndex());
                titleDrawn = true;
            } else {
                titleDrawn = false;
            }
        } else {
            titleDrawn = false;
        }
        // While the reel board is in its event state the LED follows the bonus board's state;
        // otherwise it follows the reel board's. From cellStateOrdinals(), cases 3, 4 and 5 are
        // SPIN_LINEVIEW, SPIN_START and SPIN_SPINNING, and cases 7, 8 and 9 are SCORE_EVENT_VIEW,
        // EVENT_PLAY and SCORE_LINE_VIEW.
        if (this.game.screen.playController.playScreen.reelBoard.state == CellState.E_CELL_EVENT_PLAY) {
            switch (cellStateOrdinals()[this.game.screen.playController.playScreen.bonusBoard.state.ordinal()]) {
                case 3:
                case 4:
                case 5:
                    if (this.game.screen.playController.playScreen.bonusBoard.autoSpin) {
                        this.ledDisplay.setAlign(TextAlign.DT_RIGHT.getValue() | TextAlign.DT_TOP.getValue());
                        this.ledDisplay.setFontType(FontType.E_MYFONT_NORMAL);
                        this.ledDisplay.setPosition(-38.0f, 207.0f);
                        // Spins left including the current one, capped at the total: with
                        // autoSpinTotal 10, spinCount 3 gives 8, and spinCount 0 gives 11, which
                        // is capped to 10. It is drawn as count, slash, total: the count
                        // right-aligned ending at -38, the slash at 0, and the total left-aligned
                        // from 38.
                        i = (this.game.screen.playController.playScreen.bonusBoard.autoSpinTotal - this.game.screen.playController.playScreen.bonusBoard.spinCount) + 1;
                        if (i > this.game.screen.playController.playScreen.bonusBoard.autoSpinTotal) {
                            i = this.game.screen.playController.playScreen.bonusBoard.autoSpinTotal;
                        }
                        this.ledDisplay.draw(gl11, i);
                        this.game.screen.drawImageAt(gl11, ImageId.IMG_NUMBER_LED_SLASH.getIndex(), 0.0f, 207.0f);
                        this.ledDisplay.setAlign(TextAlign.DT_LEFT.getValue() | TextAlign.DT_TOP.getValue());
                        this.ledDisplay.setPosition(38.0f, 207.0f);
                        this.ledDisplay.draw(gl11, this.game.screen.playController.playScreen.bonusBoard.autoSpinTotal);
                    }
                    break;
                case 7:
                case 8:
                case 9:
                    // During autoplay a spin that won nothing shows nothing here. Otherwise the
                    // spin's win is shown.
                    if (this.game.screen.playController.playScreen.bonusBoard.autoSpin && this.spinWin == 0) {
                        break;
                    }
                    // Alignment, font and position are set again because the counter case leaves
                    // the display left-aligned with the plain font.
                    this.ledDisplay.setAlign(TextAlign.DT_RIGHT.getValue() | TextAlign.DT_TOP.getValue());
                    this.ledDisplay.setFontType(FontType.E_MYFONT_COMMA_LEFT_MARK);
                    this.ledDisplay.setPosition(266.5f, 207.0f);
                    this.ledDisplay.draw(gl11, this.spinWin);
                    break;
                default:
                    break;
            }
        } else {
            switch (cellStateOrdinals()[this.game.screen.playController.playScreen.reelBoard.state.ordinal()]) {
                case 3:
                case 4:
                case 5:
                    // Unlike the bonus branch, the counter waits until the scrolling title is not
                    // drawn this frame, so only one of them fills the LED.
                    if (this.game.screen.playController.playScreen.reelBoard.autoSpin && !titleDrawn) {
                        this.ledDisplay.setAlign(TextAlign.DT_RIGHT.getValue() | TextAlign.DT_TOP.getValue());
                        this.ledDisplay.setFontType(FontType.E_MYFONT_NORMAL);
                        this.ledDisplay.setPosition(-38.0f, 207.0f);
                        i = (this.game.screen.playController.playScreen.reelBoard.autoSpinTotal - this.game.screen.playController.playScreen.reelBoard.spinCount) + 1;
                        if (i > this.game.screen.playController.playScreen.reelBoard.autoSpinTotal) {
                            i = this.game.screen.playController.playScreen.reelBoard.autoSpinTotal;
                        }
                        this.ledDisplay.draw(gl11, i);
                        this.game.screen.drawImageAt(gl11, ImageId.IMG_NUMBER_LED_SLASH.getIndex(), 0.0f, 207.0f);
                        this.ledDisplay.setAlign(TextAlign.DT_LEFT.getValue() | TextAlign.DT_TOP.getValue());
                        this.ledDisplay.setPosition(38.0f, 207.0f);
                        this.ledDisplay.draw(gl11, this.game.screen.playController.playScreen.reelBoard.autoSpinTotal);
                    }
                    break;
                case 7:
                case 8:
                case 9:
                    if (this.game.screen.playController.playScreen.reelBoard.autoSpin && this.spinWin == 0) {
                        break;
                    }
                    this.ledDisplay.setAlign(TextAlign.DT_RIGHT.getValue() | TextAlign.DT_TOP.getValue());
                    this.ledDisplay.setFontType(FontType.E_MYFONT_COMMA_LEFT_MARK);
                    this.ledDisplay.setPosition(266.5f, 207.0f);
                    this.ledDisplay.draw(gl11, this.spinWin);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each display is released only if present and then set to null, so a second call does
     * nothing. After this, update, draw, setJackpot and reset need init() to run again.
     */
    public final void release() {
        if (this.moneyDisplay != null) {
            this.moneyDisplay.release();
        }
        this.moneyDisplay = null;
        if (this.totalBetDisplay != null) {
            this.totalBetDisplay.release();
        }
        this.totalBetDisplay = null;
        if (this.betDisplay != null) {
            this.betDisplay.release();
        }
        this.betDisplay = null;
        if (this.lineDisplay != null) {
            this.lineDisplay.release();
        }
        this.lineDisplay = null;
        if (this.jackpotDisplay != null) {
            this.jackpotDisplay.release();
        }
        this.jackpotDisplay = null;
        if (this.ledDisplay != null) {
            this.ledDisplay.release();
        }
        this.ledDisplay = null;
    }

    /**
     * Feeds the change from the old jackpot to the display, so a jackpot of 1000 set to 1250 adds
     * 250. animate is called only when the display is not already animating, so a change during a
     * count-up is added to that count-up. An equal amount does nothing.
     */
    public final void setJackpot(int amount) {
        int value = amount - this.jackpot;
        if (value != 0) {
            this.jackpot = amount;
            if (!this.jackpotDisplay.isAnimating()) {
                this.jackpotDisplay.animate(1.0f);
            }
            this.jackpotDisplay.addValue(value);
        }
    }

    /**
     * Clears the money, sync, jackpot and win state and stops every display, but keeps totalBet,
     * betIndex and lineCount. The LED title goes back to x 660 so it scrolls in again.
     */
    public final void reset() {
        this.money = 0;
        this.syncPending = false;
        this.serverMoney = 0;
        this.jackpot = 0;
        this.spinWin = 0;
        this.extra = 0;
        this.moneyDisplay.stopAnimation();
        this.totalBetDisplay.stopAnimation();
        this.betDisplay.stopAnimation();
        this.lineDisplay.stopAnimation();
        this.jackpotDisplay.stopAnimation();
        this.ledDisplay.stopAnimation();
        this.ledScrollX = 660.0f;
    }

    private static int[] cellStateMap;

    /**
     * Builds once and caches a table from each CellState ordinal to the case numbers used by
     * draw()'s switches. States that are not listed, and any whose lookup throws NoSuchFieldError,
     * keep 0 and fall to the default case.
     */
    private static int[] cellStateOrdinals() {
        int[] iArr = cellStateMap;
        if (iArr == null) {
            iArr = new int[CellState.values().length];
            try {
                iArr[CellState.E_CELL_EVENT_PLAY.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
            }
            try {
                iArr[CellState.E_CELL_SCORE_COMPUTE.ordinal()] = 6;
            } catch (NoSuchFieldError e2) {
            }
            try {
                iArr[CellState.E_CELL_SCORE_EVENT_VIEW.ordinal()] = 7;
            } catch (NoSuchFieldError e3) {
            }
            try {
                iArr[CellState.E_CELL_SCORE_LINE_VIEW.ordinal()] = 9;
            } catch (NoSuchFieldError e4) {
            }
            try {
                iArr[CellState.E_CELL_SPIN_LINEVIEW.ordinal()] = 3;
            } catch (NoSuchFieldError e5) {
            }
            try {
                iArr[CellState.E_CELL_SPIN_NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e6) {
            }
            try {
                iArr[CellState.E_CELL_SPIN_SPINNING.ordinal()] = 5;
            } catch (NoSuchFieldError e7) {
            }
            try {
                iArr[CellState.E_CELL_SPIN_START.ordinal()] = 4;
            } catch (NoSuchFieldError e8) {
            }
            try {
                iArr[CellState.E_CELL_SPIN_STOP.ordinal()] = 2;
            } catch (NoSuchFieldError e9) {
            }
            cellStateMap = iArr;
        }
        return iArr;
    }
}
