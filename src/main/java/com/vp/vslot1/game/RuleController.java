/*
 * Tracks which RuleState the slot game is in and how many ticks it has spent in that state.
 * setRule records the previous rule and frame count and sets frames to zero, and tick() advances
 * frames. reset() returns to E_RULE_IDLE, clears the timer and flags, and zeros the play screen's
 * info controller counter. Calling update() performs a full reset.
 */
package com.vp.vslot1.game;

import com.vp.vslot1.GD;
import com.vp.vslot1.resource.BgmType;
import com.vp.vslot1.resource.SoundId;

public final class RuleController {
    public RuleState rule = RuleState.E_RULE_IDLE;
    public int frames = 0;
    public float elapsed;
    public final float timeScale = 1.0f;
    /**
     * Taken from frames at construction, so it is 0 until setRule copies in the frame count of the
     * rule being left.
     */
    int previousFrames = this.frames;
    public boolean finished = false;
    public boolean waiting = false;
    GD game;
    RuleState previousRule = this.rule;
    /**
     * Counter that the RuleState constants read and advance to number themselves.
     */
    public static int nextRuleOrdinal = 0;

    public RuleController(GD context) {
        this.game = context;
    }

    public static void onStart() {
    }

    public static void onResume() {
    }

    public static void onStop() {
    }

    /**
     * The switch only logs for the four mapped rules; an unmapped rule falls to default.
     */
    public final void setRule(RuleState ruleState) {
        this.previousRule = this.rule;
        this.rule = ruleState;
        this.previousFrames = this.frames;
        this.frames = 0;
        switch (ruleStateOrdinals()[ruleState.ordinal()]) {
            case 1:
                GD.debugLog();
                return;
            case 2:
                GD.debugLog();
                return;
            case 3:
                GD.debugLog();
                return;
            case 4:
                GD.debugLog();
                return;
            default:
                return;
        }
    }

    public final void update() {
        reset();
    }

    /**
     * setRule saves the old frame count into previousFrames before zeroing frames; the lines that
     * follow set previousFrames back to 0 as well.
     */
    public final void reset() {
        setRule(RuleState.E_RULE_IDLE);
        this.frames = 0;
        this.previousFrames = this.frames;
        this.elapsed = 0.0f;
        this.finished = false;
        this.waiting = false;
        this.game.screen.playController.playScreen.infoController.counter = 0;
    }

    /**
     * Unlike reset, this leaves the rule and frame counts unchanged.
     */
    public final void clearTimers() {
        this.elapsed = 0.0f;
        this.finished = false;
        this.waiting = false;
    }

    public final void playIdleMusic() {
        this.game.screen.playSound(SoundId.SND_ROOM_JOIN.getIndex());
        this.game.screen.playBgm(BgmType.GAME_IDLE_BGM.getIndex());
        // Copies the game's selected index into the slot engine.
        this.game.screen.playController.playScreen.infoController.selectedIndex = this.game.dialogActionsOn;
    }

    /**
     * Counts frames in the current rule; the count returns to 0 just before Integer.MAX_VALUE, so
     * frames + 1 never overflows.
     */
    public final void tick() {
        switch (ruleStateOrdinals()[this.rule.ordinal()]) {
            case 1:
                if (this.frames != 0) {
                }
                break;
            case 4:
                if (this.frames != 0 && this.frames != 1 && this.frames != 2 && this.frames != 3 && this.frames != 4) {
                    if (this.frames != 5) {
                    }
                    break;
                }
        }
        int f = this.frames + 1;
        if (f == Integer.MAX_VALUE) {
            f = 0;
        }
        this.frames = f;
    }

    private static int[] ruleStateMap;

    /**
     * Cached table from RuleState ordinal to case numbers: IDLE 1, PLAY 2, BONUS_PLAY 3, RESULT 4.
     * Unmapped entries stay 0.
     */
    private static int[] ruleStateOrdinals() {
        int[] iArr = ruleStateMap;
        if (iArr == null) {
            iArr = new int[RuleState.values().length];
            try {
                iArr[RuleState.E_RULE_BONUS_PLAY.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                iArr[RuleState.E_RULE_IDLE.ordinal()] = 1;
            } catch (NoSuchFieldError e2) {
            }
            try {
                iArr[RuleState.E_RULE_PLAY.ordinal()] = 2;
            } catch (NoSuchFieldError e3) {
            }
            try {
                iArr[RuleState.E_RULE_RESULT.ordinal()] = 4;
            } catch (NoSuchFieldError e4) {
            }
            ruleStateMap = iArr;
        }
        return iArr;
    }
}
