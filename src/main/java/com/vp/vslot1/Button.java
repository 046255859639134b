/*
 * Turns touch input into a button press, an optional timed or animated event, and a release the
 * game can poll. onTouch moves the state from NORMAL or FOCUS to DOWN, and on release to EVENT or
 * UP. update advances timers and animations each frame and returns UP to NORMAL. draw picks the
 * sprite and tint from the same state. initialize must run after config is filled in, because it
 * derives the image ids, the event length and the hit bounds from it. consumeRelease then reports
 * each finished press once.
 */
package com.vp.vslot1;

import com.vp.engine.graphics.Color;
import com.vp.engine.graphics.Sprite;
import com.vp.engine.graphics.Vector3;
import com.vp.ui.ButtonSettings;
import com.vp.ui.ButtonEvent;
import com.vp.ui.ButtonState;
import com.vp.ui.ButtonType;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.resource.SoundId;

import javax.microedition.khronos.opengles.GL11;

/**
 * Touchable UI element driven by a state machine of NORMAL, FOCUS, DOWN, EVENT and UP. It shares
 * the owner's buttonHoldsTouch and buttonEventRunning flags with every other button, so one button holding a touch
 * or running an event blocks the others.
 */
public final class Button {
    public ButtonState state;
    /**
     * Counts the updates spent in UP. update keeps UP through one call (0 to 1) and returns to
     * NORMAL on the next, which gives consumeRelease a window to see the release. Every other
     * branch holds it at 0.
     */
    public int stateTicks;

    // owner
    private GD game = null;

    /**
     * Holds the event type, image ids, position, scale, spacing, tint and bounds that initialize,
     * setPosition, onTouch and draw all read.
     */
    public ButtonSettings config = null;
    /**
     * True only for the button whose DOWN set buttonHoldsTouch. This lets update and setEnabled clear
     * buttonHoldsTouch for the holder alone.
     */
    public boolean ownsTouch = false;
    /**
     * Tint that draw uses for a disabled button; mid grey unless changed.
     */
    public Color disabledColor = null;
    /**
     * Scratch colour that every draw call rebuilds.
     */
    public Color drawColor = null;
    /**
     * Tint that draw applies to an enabled button in DOWN, replacing config.tint.
     */
    public Color enabledColor = null;
    /**
     * Scratch vectors that draw overwrites on every call; offset.z carries config.offset.z plus
     * swingAngle.
     */
    public Vector3 position = null;
    public Vector3 offset = null;
    /**
     * Speed in game units per second at which a released slider (TOUCH_W_MOVE) runs to its nearer
     * end; with dt 0.02 it moves 10 units per update.
     */
    public final float maxDragSpeed = 500.0f;
    private final float defaultDelay = 0.1f;
    /**
     * Seconds spent in the current DOWN or EVENT phase; it is reset to 0 whenever an event starts
     * or ends.
     */
    public float elapsed;
    /**
     * Length in seconds of the EVENT phase for timed types; for TOUCH_W_MOVE it is the longest
     * hold before the slider lets go. initialize sets it by event type.
     */
    public float eventDuration;
    public boolean shown;
    public boolean enabled;
    public boolean playSound;
    public int soundId;
    /**
     * Extra offset that draw adds while DOWN for 2IMAGE and MOVE buttons.
     */
    public float scrollX;
    public float scrollY;
    /**
     * Horizontal offset added to both the drawn position and the hit bounds. It is the slider
     * position (0 to spacingX) for TOUCH_W_MOVE, the sway for SWING, and the finger travel for
     * TOUCH_MOVE and TOUCH_SCROLL.
     */
    public float dragX;
    public float dragY;
    /**
     * Added to offset.z in draw; SWING drives it between -90 and 0.
     */
    public float swingAngle;
    /**
     * Lets this button take a DOWN even while buttonHoldsTouch is already set.
     */
    public boolean allowRetouch;
    /**
     * Screen coordinates of the DOWN touch; TOUCH_MOVE measures its drag from here, and
     * TOUCH_SCROLL moves it on every MOVE.
     */
    public float touchStartX;
    public float touchStartY;

    /**
     * reset() runs before config is built and writes game.buttonHoldsTouch, so g must be non-null.
     */
    public Button(GD g) {
        this.game = g;
        // reset clears the shared buttonHoldsTouch, so creating a button also releases a touch
        // held by any other button.
        reset();
        elapsed = 0.0f;
        // Only a default; initialize replaces eventDuration for each event type.
        eventDuration = defaultDelay;
        config = new ButtonSettings();
        config.event = ButtonEvent.E_BTNEVENT_NONE;
        shown = true;
        enabled = true;
        playSound = true;
        soundId = SoundId.SND_BUTTON.getIndex();
        scrollX = 0.0f;
        scrollY = 0.0f;

        // Drag state
        dragX = 0.0f;
        dragY = 0.0f;
        swingAngle = 0.0f;
        allowRetouch = false;

        disabledColor = new Color();
        disabledColor.set(0.5f, 0.5f, 0.5f, 1.0f);
        drawColor = new Color();
        enabledColor = new Color();
        // enabledColor takes the values of drawColor before any draw has set it, so it starts at a
        // new Color's defaults.
        enabledColor.set(drawColor);

        // draw overwrites position and offset each call, so these starting values matter only
        // before the first draw.
        position = new Vector3();
        position.set(1.0f, 1.0f, 1.0f);
        offset = new Vector3();
        offset.set(0.0f, 0.0f, 0.0f);
        touchStartX = 0.0f;
        touchStartY = 0.0f;
        eventDuration = defaultDelay;
    }

    public final void highlight() {

        // Enlarges the drawn sprite by half. The hit bounds are not recomputed, so the touch area
        // keeps its old size until setPosition or initialize runs; resetHighlight undoes the
        // scale.
        config.scale.set(1.5f, 1.5f, 1.0f);
    }

    public final void update(float dt) {
        // Advances the button's state machine by dt seconds and plays the button sound when an event ends.
        if (!this.game.buttonHoldsTouch) {
            ownsTouch = false;
        }

        // A hidden or disabled button skips the state machine and is forced to NORMAL in the final
        // else branch.
        if ((shown) && enabled) {
                if (state == ButtonState.E_BTNSTATE_UP) {
                    // Entering UP with stateTicks 0: the first update raises it to 1, and the
                    // second update returns the button to NORMAL.
                    if (stateTicks > 0) {
                        state = ButtonState.E_BTNSTATE_NORMAL;
                        stateTicks = 0;
                        // Finishing the release frees both shared flags, so other buttons accept
                        // touches again.
                        if (game.buttonEventRunning) {
                            game.buttonEventRunning = false;
                        }
                        if (ownsTouch) {
                            game.buttonHoldsTouch = false;
                            ownsTouch = false;
                        }
                    } else {
                        stateTicks += 1;
                    }
                } else {

                    if (state == ButtonState.E_BTNSTATE_EVENT) {
                        elapsed += dt;
                        // A released slider runs to its nearer end. With spacingX 100 and dt 0.02,
                        // dragX 30 goes 20, 10, 0, then -10, which is clamped to 0 and ends the
                        // event. dragX 60 instead climbs to 110, which is clamped to 100. elapsed
                        // does not end this event, and no sound plays.
                        if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_W_MOVE) {
                            if (dragX < config.spacingX / 2.0f) {
                                dragX -= maxDragSpeed * dt;

                                if (dragX < 0.0f) {
                                    dragX = 0.0f;
                                    elapsed = 0.0f;
                                    game.buttonEventRunning = false;
                                    state = ButtonState.E_BTNSTATE_UP;
                                    GD.trace(getClass().getName());
                                    game.buttonHoldsTouch = false;
                                }
                            } else {
                                dragX += maxDragSpeed * dt;
                                if (dragX > config.spacingX) {
                                    dragX = config.spacingX;
                                    elapsed = 0.0f;
                                    game.buttonEventRunning = false;
                                    state = ButtonState.E_BTNSTATE_UP;
                                    GD.trace(getClass().getName());
                                    game.buttonHoldsTouch = false;
                                }
                            }
                        } else if (config.event== ButtonEvent.E_BTNEVENT_MOVE) {
                            // MOVE ends once eventDuration has passed and plays the button sound
                            // at the end.
                            if (elapsed > eventDuration) {
                                state = ButtonState.E_BTNSTATE_UP;
                                elapsed = 0.0f;
                                if (game.buttonEventRunning) {
                                    game.buttonEventRunning = false;
                                }
                                game.buttonHoldsTouch = false;
                                if (playSound) {
                                    game.screen.playSound(soundId);
                                }
                            }
                        } else if (config.event== ButtonEvent.E_BTNEVENT_SWING) {
                            // With eventDuration 1.0, the first 0.5 s swings out and the rest
                            // swings back. Each update moves by sin(elapsed) times a factor, not
                            // scaled by dt. At elapsed 0.1, for example, dragX changes by about
                            // -2.0 and swingAngle by about -8.0.
                            if (elapsed > eventDuration) {
                                state = ButtonState.E_BTNSTATE_UP;
                                dragX = 0.0f;
                                swingAngle = 0.0f;
                                elapsed = 0.0f;
                                if (game.buttonEventRunning) {
                                    game.buttonEventRunning = false;
                                }
                                // The sound for SWING plays at touch release, so none plays when
                                // the event ends.
                                game.buttonHoldsTouch = false;
                            } else {
                                if (elapsed < eventDuration / 2.0f) {
                                    dragX -= android.util.FloatMath.sin(elapsed)*20.0f;
                                    if (dragX < -40.0f) {
                                        dragX = -40.0f;
                                    }
                                    swingAngle -= android.util.FloatMath.sin(elapsed)*80.0f;
                                    if (swingAngle < -90.0f) {
                                        swingAngle = -90.0f;
                                    }
                                } else {
                                    // The second half subtracts half the duration, so the sine
                                    // starts again from 0 as the button swings back.
                                    dragX += android.util.FloatMath.sin(elapsed-eventDuration/2.0f)*20.0f;
                                    if (dragX > 4.0f) {
                                        dragX = -2.0f;
                                    }
                                    swingAngle += android.util.FloatMath.sin(elapsed-eventDuration/2.0f)*80.0f;
                                    if (swingAngle > 0.0f) {
                                        swingAngle = 0.0f;
                                    }
                                }

                            }
                        } else {
                            // Covers 2IMAGE, TOUCH_MOVE, TOUCH_SCROLL and any other type: the
                            // event lasts eventDuration, then the button goes to UP and plays the
                            // sound. For 2IMAGE this keeps the second frame up for 0.1 s.
                            if (elapsed > eventDuration) {
                                state = ButtonState.E_BTNSTATE_UP;
                                elapsed = 0.0f;
                                if (game.buttonEventRunning) {
                                    game.buttonEventRunning = false;
                                }
                                game.buttonHoldsTouch = false;
                                if (playSound) {
                                    game.screen.playSound(soundId);
                                }
                            }
                        }
                    } else if (state == ButtonState.E_BTNSTATE_DOWN) {
                        // Only the slider times out in DOWN. Held longer than eventDuration (7 s
                        // after initialize), it enters EVENT as if released and snaps to its
                        // nearer end.
                        if (config.event ==  ButtonEvent.E_BTNEVENT_TOUCH_W_MOVE) {
                            elapsed += dt;
                            if (elapsed > eventDuration) {
                                state = ButtonState.E_BTNSTATE_EVENT;
                                elapsed = 0.0f;
                                game.buttonEventRunning = true;
                            }
                        }
                        stateTicks = 0;
                    } else {
                        // NORMAL or FOCUS clears a stale buttonEventRunning, one left while no button holds
                        // buttonHoldsTouch, so another button's running event still blocks. It releases
                        // buttonHoldsTouch only when this button holds it.
                        stateTicks = 0;
                        if (game.buttonEventRunning) {
                            if (state == ButtonState.E_BTNSTATE_NORMAL && !game.buttonHoldsTouch) {
                                game.buttonEventRunning = false;
                            }
                        } else if (game.buttonHoldsTouch) {
                            if (ownsTouch && state == ButtonState.E_BTNSTATE_NORMAL) {
                                game.buttonHoldsTouch = false;
                                ownsTouch = false;
                            }
                        }
                    }
                }
        } else {
            // A hidden or disabled button drops to NORMAL. Leaving any other state frees
            // buttonHoldsTouch, whether or not this button set it.
            if (state != ButtonState.E_BTNSTATE_NORMAL) {
                game.buttonHoldsTouch = false;
            }
            // A SWING cut short is reset here because no EVENT update will run for it. Other event
            // types leave buttonEventRunning set, and the update of a shown NORMAL button clears
            // it.
            if( state == ButtonState.E_BTNSTATE_EVENT && config.event == ButtonEvent.E_BTNEVENT_SWING) {
                dragX = 0.0f;
                swingAngle = 0.0f;
                elapsed = 0.0f;
                if (game.buttonEventRunning) {
                    game.buttonEventRunning = false;
                }
                game.buttonHoldsTouch = false;
            }
            state = ButtonState.E_BTNSTATE_NORMAL;
            stateTicks = 0;
        }
    }

    public final void setPosition(float x, float y) {
        config.position.x = x;
        config.position.y = y;
        // Only image buttons get new bounds; a text button keeps its old bounds and so its old hit
        // area.
        if (config.type == ButtonType.E_BTNTYPE_IMAGE) {
            float newPx = (config.position.x);
            float newPy = (config.position.y);
            float newSx = (config.scale.x);
            float newSy = (config.scale.y);
            Sprite imgData = null;
            if (config.imageIds[0] != -1) {
                imgData = game.screen.sprites[config.imageIds[0]];
            }

            if (imgData != null) {
                // A zero spacing takes the sprite's size; with no sprite (id -1) the spacing stays
                // as it is.
                if (config.spacingX == 0.0f) {
                    config.spacingX = (imgData.getWidth());
                }
                if (config.spacingY == 0.0f) {
                    config.spacingY = (imgData.getHeight());
                }
            }
            // Bounds are centred on the position and scaled: position (100, 50), spacing 64 by 32
            // and scale 1 give left 68, right 132, top 66, bottom 34.
            config.bounds.left = (newPx - newSx*(config.spacingX/2.0f));
            config.bounds.right = (newPx + newSx*(config.spacingX/2.0f));
            config.bounds.top = (newPy + newSy*(config.spacingY/2.0f));
            config.bounds.bottom = (newPy - newSy*(config.spacingY/2.0f));
        }
    }

    public final void setBounds(float left, float top, float right, float bottom) {
        // The bounds are in the game units that onTouch scales to screen pixels; setPosition and
        // initialize overwrite them for image buttons.
        config.bounds.set(left, top, right, bottom);
    }

    public final void setDisabledColor(Color color) {
        disabledColor.set(color);
    }

    public final void draw(GL11 gl) {
        // Draws the image for the current state, moved by the drag values and rotated by the swing angle.
        if (shown) {
            // Only image buttons are drawn by this method.
            if (config.type == ButtonType.E_BTNTYPE_IMAGE) {
                int id;
                Vector3 scale = config.scale;

                drawColor.set(config.tint);
                // position adds dragX and dragY to config.position, and offset adds swingAngle to
                // config.offset.z.
                this.position.set(config.position.x+dragX, config.position.y+dragY, config.position.z);
                offset.set(config.offset.x, config.offset.y, config.offset.z+swingAngle);

                if (state == ButtonState.E_BTNSTATE_DOWN) {
                    id = config.imageIds[0];
                    // 2IMAGE shows its second frame while pressed, shifted by scrollX and scrollY.
                    if (config.event == ButtonEvent.E_BTNEVENT_2IMAGE) {
                        id = config.imageIds[1];
                        position.x += scrollX;
                        position.y += scrollY;
                    } else if (config.event == ButtonEvent.E_BTNEVENT_MOVE) {
                        position.x += scrollX;
                        position.y += scrollY;
                    } else if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_W_MOVE) {
                        // The slider shows its second frame from the midpoint on: with spacingX
                        // 100, a dragX of 50 or more picks imageIds[1].
                        if (dragX >= config.spacingX/2.0f) {
                            id = config.imageIds[1];
                        }
                        if (0.0 < dragX  &&  dragX < config.spacingX/2.0f) {
                            // Left half of the slide
                            drawColor.set(0.50f, 0.50f, 0.50f, 1.0f);
                        } else if (config.spacingX/2.0f <= dragX   &&  dragX < config.spacingX) {
                            // Right half of the slide
                            drawColor.set(1/3.0f, 1/3.0f, 1/3.0f, 1.0f);
                        }
                    }
                    // For DOWN this overrides every tint set above, so the slide darkening is
                    // lost. The other states keep it when enabled.
                    if (!enabled) {
                                    id = config.imageIds[2];
                        drawColor.set(disabledColor);
                    } else {
                        drawColor.set(enabledColor);
                    }
                    // An id of -1 means no image, so nothing is drawn.
                    if (id != -1) {
                        game.screen.drawImage(gl, id, position, drawColor, scale, offset);
                    }
                } else if (state == ButtonState.E_BTNSTATE_EVENT) {
                    id = config.imageIds[0];

                    drawColor.set(config.tint);

                    // For 2IMAGE the second frame stays up for the whole EVENT phase.
                    if (config.event == ButtonEvent.E_BTNEVENT_2IMAGE) {
                        id = config.imageIds[1];
                    } else if (config.event== ButtonEvent.E_BTNEVENT_TOUCH_W_MOVE) {

                        if (dragX >= config.spacingX/2.0f) {
                            id = config.imageIds[1];
                        }
                        if (0.0 < dragX  &&  dragX < config.spacingX/2.0f) {
                            // Left half of the slide
                            drawColor.set(0.50f, 0.50f, 0.50f, 1.0f);
                        } else if (config.spacingX/2.0f <= dragX   &&  dragX < config.spacingX) {
                            // Right half of the slide
                            drawColor.set(1/3.0f, 1/3.0f, 1/3.0f, 1.0f);
                        }
                    }
                    // A disabled button shows imageIds[2] with disabledColor; an enabled one keeps
                    // the tint chosen above.
                    if (!enabled) {
                        id = config.imageIds[2];
                        drawColor.set(disabledColor);
                    }
                    if (id != -1) {
                        game.screen.drawImage(gl, id, position, drawColor, scale, offset);
                    }
                } else {
                    // NORMAL, FOCUS and UP share this path.
                    id = config.imageIds[0];

                    drawColor.set(config.tint);

                    if (config.event ==  ButtonEvent.E_BTNEVENT_TOUCH_W_MOVE) {
                        // A slider resting at its far end (dragX 100 of spacingX 100) keeps the
                        // second frame but gets neither dark tint, since both tint ranges stop
                        // below spacingX.
                        if (dragX >= config.spacingX/2.0f) {
                            id = config.imageIds[1];
                        }
                        if (0.0 < dragX  &&  dragX < config.spacingX/2.0f) {
                            // Left half of the slide
                            drawColor.set(0.50f, 0.50f, 0.50f, 1.0f);
                        } else if (config.spacingX/2.0f <= dragX   &&  dragX < config.spacingX) {
                            // Right half of the slide
                            drawColor.set(1/3.0f, 1/3.0f, 1/3.0f, 1.0f);
                        }
                    }
                    if (!enabled) {
                                    id = config.imageIds[2];
                        drawColor.set(disabledColor);
                    }
                    if (id != -1) {

                        game.screen.drawImage(gl, id, position, drawColor, scale, offset);
                    }

                }
            }
        }
    }

    public final void setEnabled(boolean enable) {
        enabled = enable;
        // Hiding a button that holds the touch releases the shared buttonHoldsTouch, or no button could be
        // pressed again.
        if ((!enabled) && (ownsTouch)) {
            // A button that does not own the touch keeps its state here; the next update sees it
            // disabled and forces NORMAL.
            state = ButtonState.E_BTNSTATE_NORMAL;
            stateTicks = 0;
            game.buttonHoldsTouch = false;
            ownsTouch = false;
        }
    }

    public final boolean onTouch(TouchEvent touch, float x, float y) {
        // hit starts true. While any event runs, or while this button is in EVENT, a shown and
        // enabled button returns true and ignores the touch; a hidden or disabled one returns
        // false.
        boolean hit = true;
        if (shown && enabled) {
            if (!this.game.buttonEventRunning && state != ButtonState.E_BTNSTATE_EVENT) {
                // Hit test against the bounds grown by 16 units and moved by the drag offset
                if ((config.bounds.left - 16.0f + dragX) * this.game.scaleWidth < x && x < (config.bounds.right + 16.0f + dragX) * this.game.scaleWidth
                        && (config.bounds.bottom - 16.0f + dragY) * this.game.scaleHeight < y && y < (config.bounds.top + 16.0f + dragY) * this.game.scaleHeight) {
                    // Example: bounds 68 to 132, dragX 0 and scaleWidth 1.5 accept a screen x
                    // strictly between 78 and 222.
                    hit = true;
                } else {
                    hit = false;
                }
                // A pressed slider keeps the touch when the finger leaves the bounds.
                if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_W_MOVE && state == ButtonState.E_BTNSTATE_DOWN) {
                    hit = true;
                }
                // A TOUCH_MOVE button counts every touch as a hit, wherever it lands.
                if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_MOVE) {
                    hit = true;
                }
                if (hit) {
                    if (touch == TouchEvent.E_TOUCH_NONE) {
                        // A touch with no action marks the button as focused.
                        state = ButtonState.E_BTNSTATE_FOCUS;
                    } else if (touch == TouchEvent.E_TOUCH_DOWN) {
                        // Only one button may take a DOWN while buttonHoldsTouch is set, unless
                        // allowRetouch is on.
                        if (!this.game.buttonHoldsTouch || allowRetouch) {
                            // The start point is kept in screen pixels, because the TOUCH_MOVE and
                            // TOUCH_SCROLL drags subtract raw touch coordinates from it.
                            this.touchStartX = x;
                            this.touchStartY = y;
                            state = ButtonState.E_BTNSTATE_DOWN;
                            ownsTouch = true;
                            this.game.buttonHoldsTouch = true;
                        }
                    } else if (touch == TouchEvent.E_TOUCH_MOVE) {
                        // A finger sliding onto a button that is not pressed only focuses it; it
                        // never presses it.
                        if (state != ButtonState.E_BTNSTATE_DOWN) {
                            state = ButtonState.E_BTNSTATE_FOCUS;
                        } else if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_W_MOVE) {
                            // The slider offset is measured from the button centre in game units
                            // (the touch is in screen pixels) and clamped to 0 through spacingX.
                            dragX = x / this.game.scaleWidth - config.position.x;
                            // Example: x 300, scaleWidth 1.5 and position.x 150 give 200 - 150 =
                            // 50.
                            if (dragX < 0.0f) {
                                dragX = 0.0f;
                            }
                            if (dragX > config.spacingX) {
                                dragX = config.spacingX;
                            }
                        } else if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_MOVE) {
                            // The TOUCH_MOVE drag is the total offset from the press point.
                            dragX = x - this.touchStartX;
                            dragY = y - this.touchStartY;
                        } else if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_SCROLL) {
                            // TOUCH_SCROLL moves the start point each time, so the drag is only
                            // the offset since the previous MOVE.
                            dragX = x - this.touchStartX;
                            dragY = y - this.touchStartY;
                            this.touchStartX = x;
                            this.touchStartY = y;
                        }
                    } else if (touch == TouchEvent.E_TOUCH_UP) {
                        // SWING starts its animation on release and plays the sound at once.
                        if (config.event == ButtonEvent.E_BTNEVENT_SWING) {
                            if (state == ButtonState.E_BTNSTATE_DOWN) {
                                state = ButtonState.E_BTNSTATE_EVENT;
                                elapsed = 0.0f;
                                this.game.buttonEventRunning = true;
                                if (playSound) {
                                    this.game.screen.playSound(soundId);
                                }
                                GD.trace(getClass().getName());
                            } else {
                                state = ButtonState.E_BTNSTATE_NORMAL;
                            }
                        } else if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_W_MOVE) {
                            if (state == ButtonState.E_BTNSTATE_DOWN) {
                                // The slider position is taken again at the release point, with
                                // the same clamp to 0 through spacingX, before update snaps it.
                                dragX = x / this.game.scaleWidth - config.position.x;
                                if (dragX < 0.0f) {
                                    dragX = 0.0f;
                                }
                                if (dragX > config.spacingX) {
                                    dragX = config.spacingX;
                                }
                                state = ButtonState.E_BTNSTATE_EVENT;
                                elapsed = 0.0f;
                                this.game.buttonEventRunning = true;
                                GD.trace(getClass().getName());
                            } else {
                                state = ButtonState.E_BTNSTATE_NORMAL;
                            }
                        } else if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_MOVE) {
                            if (state == ButtonState.E_BTNSTATE_DOWN) {
                                state = ButtonState.E_BTNSTATE_EVENT;
                                elapsed = 0.0f;
                                this.game.buttonEventRunning = true;
                                GD.trace(getClass().getName());
                            } else {
                                state = ButtonState.E_BTNSTATE_NORMAL;
                            }
                        } else if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_SCROLL) {
                            if (state == ButtonState.E_BTNSTATE_DOWN) {
                                state = ButtonState.E_BTNSTATE_EVENT;
                                elapsed = 0.0f;
                                this.game.buttonEventRunning = true;
                                GD.trace(getClass().getName());
                            } else {
                                state = ButtonState.E_BTNSTATE_NORMAL;
                            }
                        } else if (config.event == ButtonEvent.E_BTNEVENT_2IMAGE) {
                            if (state == ButtonState.E_BTNSTATE_DOWN) {
                                // A zero eventDuration skips EVENT: the button goes straight to UP
                                // with no sound and without setting buttonEventRunning. MOVE below
                                // does the same.
                                if (eventDuration == 0.0f) {
                                    state = ButtonState.E_BTNSTATE_UP;
                                } else {
                                    state = ButtonState.E_BTNSTATE_EVENT;
                                    elapsed = 0.0f;
                                    this.game.buttonEventRunning = true;
                                    GD.trace(getClass().getName());
                                }
                            } else {
                                state = ButtonState.E_BTNSTATE_NORMAL;
                            }
                        } else if (config.event == ButtonEvent.E_BTNEVENT_MOVE) {
                            if (state == ButtonState.E_BTNSTATE_DOWN) {
                                if (eventDuration == 0.0f) {
                                    state = ButtonState.E_BTNSTATE_UP;
                                } else {
                                    state = ButtonState.E_BTNSTATE_EVENT;
                                    elapsed = 0.0f;
                                    this.game.buttonEventRunning = true;
                                    GD.trace(getClass().getName());
                                }
                            } else {
                                state = ButtonState.E_BTNSTATE_NORMAL;
                            }
                        } else if (state == ButtonState.E_BTNSTATE_DOWN) {
                            state = ButtonState.E_BTNSTATE_EVENT;
                            elapsed = 0.0f;
                            // This default branch leaves buttonEventRunning false, unlike the other event
                            // types.
                            this.game.buttonEventRunning = false;
                            GD.trace(getClass().getName());
                        } else {
                            state = ButtonState.E_BTNSTATE_NORMAL;
                        }
                    }
                } else {
                    // A touch outside the bounds cancels a press or a release and frees buttonHoldsTouch.
                    if (state == ButtonState.E_BTNSTATE_DOWN || state == ButtonState.E_BTNSTATE_UP) {
                        // ownsTouch is left set; the next update clears it because
                        // buttonHoldsTouch is now false.
                        this.game.buttonHoldsTouch = false;
                    }
                    if (state == ButtonState.E_BTNSTATE_FOCUS || state == ButtonState.E_BTNSTATE_DOWN || state == ButtonState.E_BTNSTATE_UP) {
                        state = ButtonState.E_BTNSTATE_NORMAL;
                    }
                }
            }
        } else {
            hit = false;
        }
        return hit;
    }

    public final int getImageId() {
        // After initialize this is the base frame that the other entries are built from.
        return config.imageIds[0];
    }

    public final void setDisabledColorRgba(float r, float g, float b, float a) {
        disabledColor.set(r, g, b, a);
    }

    public final void setEnabledColor(Color color) {
        enabledColor.set(color);
    }

    public final void reset() {
        state = ButtonState.E_BTNSTATE_NORMAL;
        stateTicks = 0;
        // Clears buttonHoldsTouch even when another button set it, and leaves buttonEventRunning,
        // the drag values and the timers as they are.
        game.buttonHoldsTouch = false;
        ownsTouch = false;
        touchStartX = 0.0f;
        touchStartY = 0.0f;
    }

    public final boolean isDown() {
        return state == ButtonState.E_BTNSTATE_DOWN;
    }

    public final boolean consumeRelease() {
        // Returns true once per release, because reset moves UP to NORMAL and a second call
        // returns false. The release stays visible only until the second update after UP is
        // entered, so it must be polled in that window.
        if (state == ButtonState.E_BTNSTATE_UP) {
            reset();
            if (game.buttonEventRunning) {
                game.buttonEventRunning = false;
            }
            return true;
        }
        return false;
    }

    /**
     * Rebuilds imageIds from the first entry. It expects imageIds to have at least three entries
     * for the two-frame types, and expects the image ids to index game.screen.sprites.
     */
    public final boolean initialize () {

            // The starting state comes from config, not from reset.
            state = config.state;

            int firstId = config.imageIds[0];

            // Spread the initial known frame set out to all frames
            for (int i = 0; i < config.imageIds.length; ++i) {
                // Every entry starts as the first id, so other event types use one sprite for
                // their pressed and disabled frames too.
                config.imageIds[i] = firstId;
            }

            // These buttons show the next image as their second frame
            if (config.event == ButtonEvent.E_BTNEVENT_2IMAGE || config.event == ButtonEvent.E_BTNEVENT_TOUCH_W_MOVE) {
                // The second frame is the next sprite index: a firstId of 12 gives {12, 13, 12}.
                config.imageIds[0] = firstId;
                config.imageIds[1] = firstId+1;
                config.imageIds[2] = firstId;
            }

            // Event lengths in seconds: 0.1 for 2IMAGE, MOVE and any other type, 0.2 for
            // TOUCH_MOVE and TOUCH_SCROLL, 1.0 for SWING, and 7.0 for TOUCH_W_MOVE, where it is
            // the longest hold before the slider lets go.
            if (config.event == ButtonEvent.E_BTNEVENT_2IMAGE) {
                eventDuration = 0.1f;
            } else if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_W_MOVE) {

                eventDuration = 7.0f;


            } else if (config.event == ButtonEvent.E_BTNEVENT_MOVE) {
                eventDuration = 0.1f;
            } else if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_MOVE) {
                eventDuration = 0.2f;
            } else if (config.event == ButtonEvent.E_BTNEVENT_TOUCH_SCROLL) {
                eventDuration = 0.2f;
            } else if (config.event == ButtonEvent.E_BTNEVENT_SWING) {
                eventDuration = 1.0f;
            } else {
                eventDuration = 0.1f;
            }

            // Image bounds follow the same rule as setPosition: centred on the position, with half
            // the spacing times the scale on each side.
            if (config.type == ButtonType.E_BTNTYPE_IMAGE) {
                // Setup the bounds...
                Sprite txData = null;

                float newSx = config.scale.x;
                float newSy = config.scale.y;
                float newPx = (config.position.x);
                float newPy = (config.position.y);

                if (config.imageIds[0] != -1) {
                    txData = game.screen.sprites[config.imageIds[0]];
                }

                if (txData != null) {

                    if (config.spacingX == 0.0f) {
                        config.spacingX = (txData.getWidth());
                    }
                    if (config.spacingY == 0.0f) {
                        config.spacingY = (txData.getHeight());
                    }
                }
                config.bounds.left = (newPx - config.spacingX/2.0f*newSx);
                config.bounds.right = (newPx + config.spacingX/2.0f*newSx);
                config.bounds.top = (newPy + config.spacingY/2.0f*newSy);
                config.bounds.bottom = (newPy - config.spacingY/2.0f*newSy);
            } else if (config.type == ButtonType.E_BTNTYPE_TEXT) {
                float newSx = config.scale.x;
                float newSy = config.scale.y;
                float newPx = (config.position.x);
                float newPy = (config.position.y);
                // config.text is read before any check, so a text button needs non-null text.
                int cnt = config.text.length();
                Sprite fontData = null;
                if (config.imageIds[0] != -1) {
                    fontData = game.screen.sprites[config.imageIds[0]];

                }
                // With empty text, the existing bounds are read as extents around the position:
                // position (100, 50) with bounds left 20 and right 30 gives left 80 and right 130.
                // The bounds must therefore hold extents, not positions, before this call.
                if (cnt == 0) {
                    config.bounds.left = newPx-config.bounds.left;
                    config.bounds.right = newPx+config.bounds.right;
                    config.bounds.top =newPy+config.bounds.top;
                    config.bounds.bottom = newPy-config.bounds.bottom;
                } else {
                    if (fontData != null) {

                        if (config.spacingX == 0.0f) {
                            config.spacingX = (fontData.getWidth());
                        }
                        if (config.spacingY == 0.0f) {
                            config.spacingY = (fontData.getHeight());
                        }
                    }
                    // With text, each character after the first adds spacingX / 1.5 of width.
                    // spacingX 12, scale 1, 5 characters and x 100 give left 88 and right 100 + 32
                    // + 12 = 144; the height is a full spacingY above and below.
                    config.bounds.left = newPx-config.spacingX *newSx;
                    config.bounds.right = newPx+config.spacingX /1.5f*newSx*((float)(cnt-1)) + config.spacingX *newSx;
                    config.bounds.top = newPy+config.spacingY *newSy;
                    config.bounds.bottom = newPy-config.spacingY *newSy;
                }
            }

        // Returns true in every case.
        return true;
    }

    public final void resetHighlight() {
        // Restores a white tint as well as unit scale, so any tint set in config is lost.
        config.tint.set(1.0f, 1.0f, 1.0f, 1.0f);
        config.scale.set(1.0f, 1.0f, 1.0f);
    }

}
