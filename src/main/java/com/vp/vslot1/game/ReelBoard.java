/*
 * Runs one board of slot reels. It holds the symbol strips, the pay table and the pay-line paths,
 * spins the reels toward travel targets taken from a queued result, reads the stopped grid, scores
 * scatter and line wins, and draws the cells and win highlights with OpenGL. loadResources builds
 * the tables and per-cell objects. reset then places the reels at random offsets and creates the
 * result queue, and from then on update runs each frame, followed by drawCells and drawOverlay.
 * update is a state machine over CellState: an idle stop state starts spins, a spinning state
 * releases and moves the reels, and scoring and view states follow before it returns to idle. Bet
 * requests and spin reports leave through context.gConnection, and the same class serves as the
 * play screen's main board and as its bonusBoard, comparing itself with bonusBoard to choose
 * between them.
 */
package com.vp.vslot1.game;

import com.vp.engine.graphics.Sprite;
import com.vp.ui.BoundedQueue;
import com.vp.ui.FontType;
import com.vp.ui.NumberRenderer;
import com.vp.ui.TextAlign;
import com.vp.vslot1.GD;
import com.vp.vslot1.R;
import com.vp.vslot1.message.BettingActionMessage;
import com.vp.vslot1.message.SpinActionMessage;
import com.vp.vslot1.resource.BgmType;
import com.vp.vslot1.resource.ImageId;
import com.vp.vslot1.resource.SoundId;
import com.vp.vslot1.spin.ReelPhysics;
import com.vp.vslot1.state.FloatRecord;
import com.vp.vslot1.state.LineSprite;
import com.vp.vslot1.state.QuadIntAltRecord;
import com.vp.vslot1.state.QuadIntRecord;

import javax.microedition.khronos.opengles.GL11;

/**
 * Geometry is in screen units. Reel columns start at originX and step right by columnStep, and a
 * reel's stops sit cellSize apart going down from topY. Positions wrap around a strip that is
 * cellSize * symbolsPerReel long.
 */
public final class ReelBoard {
   /**
    * Counts update calls since the last state change. Every transition sets it back to 0, and it
    * also wraps to 0 when it reaches Integer.MAX_VALUE.
    */
   public int stateTicks = 0;
   /**
    * Symbol ids index symbolImages and the rows of payTable. SYMBOL_WILD substitutes on pay lines,
    * SYMBOL_EVENT is counted anywhere on the grid, and SYMBOL_NONE never pays. Ids 1 to 9 are
    * ordinary line symbols.
    */
   public final int SYMBOL_WILD = 0;
   public final int SYMBOL_1 = 1;
   public final int SYMBOL_2 = 2;
   public final int SYMBOL_3 = 3;
   public final int SYMBOL_4 = 4;
   public final int SYMBOL_5 = 5;
   public final int SYMBOL_6 = 6;
   public final int SYMBOL_7 = 7;
   public final int SYMBOL_8 = 8;
   public final int SYMBOL_9 = 9;
   public final int SYMBOL_EVENT = 10;
   public final int SYMBOL_NONE = 11;

   public float cellHeight = 99.0f;
   public float columnStep = 104.0f;
   /**
    * Field initialisers run in order, so cellSize copies cellHeight once at construction. Changing
    * cellHeight later moves neither cellSize nor the positions derived from it below.
    */
   public float cellSize = this.cellHeight;
   public float originX = -208.0f;
   public float originY = 125.0f;
   /**
    * With the defaults, topY = 125 + 99 * 10 = 1115. This is the highest y a cell may hold before
    * it wraps down by one strip length.
    */
   public float topY = this.originY + this.cellSize * 10.0f;
   public float lineImageX = 1.0f;
   public float lineImageY = 27.0f;
   /**
    * With the defaults, visibleTop = 125 + 49.5 = 174.5 and visibleBottom = 125 - 198 - 49.5 =
    * -122.5. The window therefore covers three rows centred at y = 125, 26 and -73.
    */
   public float visibleTop = this.originY + this.cellSize / 2.0f + 0.0f;
   public float visibleBottom = this.originY - this.cellSize * 2.0f - this.cellSize / 2.0f - 0.0f;
   /**
    * Sizes symbolImages and the symbol dimension of payTable. It must cover every id from
    * SYMBOL_WILD through SYMBOL_NONE.
    */
   public int symbolCount = 12;

   /**
    * One effect object per reel stop, indexed reel * symbolsPerReel + stop. Cell i therefore
    * belongs to reel i / symbolsPerReel and holds strip position i % symbolsPerReel.
    */
   ParticleEffect[] cells = null;

   public CellState state = CellState.E_CELL_SPIN_STOP;
   /**
    * Sprite index for each symbol id. Cells store these sprite indexes rather than symbol ids, and
    * stopGrid keeps the ids.
    */
   int[] symbolImages = null;

   /**
    * Two images per line number, indexed [line][0 or 1]. drawLineNumbers shows frame 0 for lines
    * in play and frame 1 for the rest.
    */
   int[][] lineNumberImages = null;
   int[] boxImages = null;
   /**
    * Fixed reel strips as [reel][stop] symbol ids. The grid is read from them once a reel has
    * stopped.
    */
   int[][] reelSymbols = null;
   SpinState[] reelStates = null;

   /**
    * One physics object per reel. During a spin, update reads getDisplacement from it as the raw
    * step for that reel.
    */
   public ReelPhysics[] reelSpinners = null;
   public final float baseScale = 1.0f;
   /**
    * Reels released so far in the current spin. Only reels with an index below it receive forces
    * and advance their timers.
    */
   int releasedCount = 0;
   float releaseTimer = 0.0f;
   /**
    * Each release waits until releaseTimer exceeds 0.15 seconds. With five reels the last one
    * starts after more than 0.75 seconds of updates.
    */
   public final float releaseDelay = 0.15f;

   /**
    * Total forward distance each reel must travel before it stops. reset fills in defaults, and
    * setTargetTravel overwrites them from a result before a spin.
    */
   float[] targetTravel = null;
   /**
    * Distance moved in the current spin, positive forward. It goes negative during the wind-up,
    * when a READY reel is pulled backwards.
    */
   float[] travel = null;
   /**
    * Per-reel strip offset, kept in the range (-cellSize * symbolsPerReel, 0] by the wrap loops in
    * update and forceStopAll.
    */
   float[] reelOffsets = null;
   /**
    * Sign that turns forward travel into y movement. startSpin sets -1, so forward travel moves
    * the cells down, and reset sets it back to 1.
    */
   int[] reelDirections = null;
   public boolean autoSpin = false;
   public int spinCount = 0;
   public int autoSpinTotal = 0;
   /**
    * Payout multiplier indexed [symbol][runLength - 1]. A line win pays this value times betValue.
    */
   public int[][] payTable = null;

   /**
    * Row on each reel that a pay line passes through, indexed [line][reel]. Row 0 is the top
    * visible row.
    */
   int[][] lineRows = null;
   /**
    * Symbol id found at [reel][row] after the reels stop. It is -1 until the row has been read, so
    * scoring only sees symbols of the current spin.
    */
   int[][] stopGrid = null;

   /**
    * While true, drawOverlay draws every played line's image until overlayTimer reaches
    * overlayDuration. It then clears this flag, which lets the LINEVIEW state move on.
    */
   public boolean overlayActive = false;
   public float overlayTimer = 0.0f;
   public final float overlayDuration = 7.0f;

   /**
    * eventWin records the scatter result and lineWins holds one result per pay line. Each lineWins
    * entry also carries that line's image id for drawing.
    */
   public LineSprite eventWin = null;
   public LineSprite[] lineWins = null;
   /**
    * True once any line win in this spin used substitutes for another symbol. startSpin and reset
    * clear it.
    */
   boolean hasBonusLine = false;
   /**
    * Pay line currently shown in line view. It can equal maxPayLines after an auto-spin pass ends,
    * and drawOverlay guards against that value before indexing.
    */
   public int lineIndex = 0;
   /**
    * Number of completed passes through the winning lines in line view. The first wrap also
    * restarts the idle music.
    */
   public int lineRepeatCount = 0;

   /**
    * Seconds spent in the current view step. In line view, drawOverlay draws the current line only
    * while this is above 0.45.
    */
   public float lineTimer = 0.0f;
   /**
    * eventHold is how long the scatter view lasts before moving on. lineHold is how long each line
    * step lasts in line view.
    */
   public final float eventHold = 2.0f;
   public final float lineHold = 1.5f;
   public final float lineStep = 0.3f;
   /**
    * Number of lines that paid in this spin. Line view returns straight to idle when it is zero.
    */
   int winLineCount = 0;
   /**
    * Per-spin totals, cleared by startSpin. Their sum is credited to the panel after scoring.
    */
   public int eventWinTotal = 0;
   public int lineWinTotal = 0;
   NumberRenderer winNumber = null;
   /**
    * Once ready is set, update raises fadeAlpha by delta per call up to 1. drawCells multiplies
    * each cell's alpha by fadeAlpha.
    */
   public boolean ready = false;
   public boolean lineView = false;
   public float fadeAlpha = 0.0f;
   /**
    * Set on the bonus board from context.bonusTickCount when a bonus round starts. reset returns
    * it to 0.
    */
   public int gameType = 0;

   /**
    * Pending results waiting to start a spin. The SPIN_STOP case consumes them as FloatRecord, and
    * the queue is created on the first reset.
    */
   public BoundedQueue resultQueue = null;
   /**
    * Mode, request id, bet and line count of the result whose spin is running. They are echoed in
    * the spin message sent once all reels are released.
    */
   FloatRecord spinRecord = null;
   public boolean awaitingReply = false;
   /**
    * -1 after reset or restartSpin. It is raised by one before each bet request sent from the
    * SPIN_STOP case.
    */
   public int requestId = -1;
   /**
    * winShown and lineShown make coin bursts and win sounds fire once per spin, even while line
    * view repeats. startSpin, reset and restartSpin clear them.
    */
   public boolean winShown = false;
   public boolean[] lineShown = null;
   /**
    * Lazily built table that converts CellState ordinals into the switch case numbers.
    */
   private static int[] cellStateOrdinals;
   /**
    * Shared game data: reel counts, screen, sprites, connection and totals. All sizes used here
    * come from it.
    */
   GD context;

   /**
    * Only stores the shared context. loadResources and then reset must run before update or any
    * drawing.
    */
   public ReelBoard(final GD game) {
      super();
      this.context = game;
   }

   /**
    * Stops the reel's motion and pins its previous position to its current one.
    */
   private void stopReel(final int reel) {
      this.reelSpinners[reel].reset();
      this.reelSpinners[reel].setFrames(0);
      this.reelSpinners[reel].previousPosition.set(this.reelSpinners[reel].position);
   }

   // Maps each CellState ordinal to the case number used by the state switches.
   private static int[] cellStateOrdinals() {
      final int[] cellStateOrdinals = ReelBoard.cellStateOrdinals;
      if (cellStateOrdinals != null) {
         return cellStateOrdinals;
      }
      // Slots for states not listed keep 0. The switches send 0 to their default branch, so update
      // does nothing for that state and canBet returns false.
      final int[] cellStateOrdinals2 = new int[CellState.values().length];

      try {
         cellStateOrdinals2[CellState.E_CELL_EVENT_PLAY.ordinal()] = 8;
      } catch (NoSuchFieldError noSuchFieldError) {}

      try {
         cellStateOrdinals2[CellState.E_CELL_SCORE_COMPUTE.ordinal()] = 6;
      } catch (NoSuchFieldError noSuchFieldError2) {}

      try {
         cellStateOrdinals2[CellState.E_CELL_SCORE_EVENT_VIEW.ordinal()] = 7;
      } catch (NoSuchFieldError noSuchFieldError3) {}

      try {
         cellStateOrdinals2[CellState.E_CELL_SCORE_LINE_VIEW.ordinal()] = 9;
      } catch (NoSuchFieldError noSuchFieldError4) {}

      try {
         cellStateOrdinals2[CellState.E_CELL_SPIN_LINEVIEW.ordinal()] = 3;
      } catch (NoSuchFieldError noSuchFieldError5) {}

      try {
         cellStateOrdinals2[CellState.E_CELL_SPIN_NONE.ordinal()] = 1;
      } catch (NoSuchFieldError noSuchFieldError6) {}

      try {
         cellStateOrdinals2[CellState.E_CELL_SPIN_SPINNING.ordinal()] = 5;
      } catch (NoSuchFieldError noSuchFieldError7) {}

      try {
         cellStateOrdinals2[CellState.E_CELL_SPIN_START.ordinal()] = 4;
      } catch (NoSuchFieldError noSuchFieldError8) {}

      try {
         cellStateOrdinals2[CellState.E_CELL_SPIN_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError noSuchFieldError9) {}
      // The built table is kept in the static field, so later calls return it at once.
      return ReelBoard.cellStateOrdinals = cellStateOrdinals2;
   }

   /**
    * Builds all lookup tables and per-cell objects. It must run before reset or update, because
    * those read these arrays without null checks. lineNumberImages and boxImages are written up to
    * index 19, and reelSymbols up to stop 31, so maxPayLines must be at least 20, reelCount at
    * least 5 and symbolsPerReel at least 32.
    */
   public final void loadResources() {
      // Entries follow the symbol ids, so symbolImages[SYMBOL_EVENT] is the event image and the
      // last entry is the none image.
      this.symbolImages = new int[this.symbolCount];
      this.symbolImages[0] = ImageId.IMG_CELL_BUSHMAN.getIndex();
      this.symbolImages[1] = ImageId.IMG_CELL_ELEPHANT.getIndex();
      this.symbolImages[2] = ImageId.IMG_CELL_LION.getIndex();
      this.symbolImages[3] = ImageId.IMG_CELL_CHEETAH.getIndex();
      this.symbolImages[4] = ImageId.IMG_CELL_CROCODILE.getIndex();
      this.symbolImages[5] = ImageId.IMG_CELL_ZEBRA.getIndex();
      this.symbolImages[6] = ImageId.IMG_CELL_HIPPO.getIndex();
      this.symbolImages[7] = ImageId.IMG_CELL_GIRAFFE.getIndex();
      this.symbolImages[8] = ImageId.IMG_CELL_HYENA.getIndex();
      this.symbolImages[9] = ImageId.IMG_CELL_TURTLE.getIndex();
      this.symbolImages[10] = ImageId.IMG_CELL_EVENT.getIndex();
      this.symbolImages[11] = ImageId.IMG_CELL_NONE.getIndex();

      this.lineNumberImages = new int[this.context.maxPayLines][2];
      this.lineNumberImages[0][0] = ImageId.IMG_NUM_01_0.getIndex();
      this.lineNumberImages[0][1] = ImageId.IMG_NUM_01_0_COPY2.getIndex();
      this.lineNumberImages[1][0] = ImageId.IMG_NUM_02_0.getIndex();
      this.lineNumberImages[1][1] = ImageId.IMG_NUM_02_0_COPY2.getIndex();
      this.lineNumberImages[2][0] = ImageId.IMG_NUM_03_0.getIndex();
      this.lineNumberImages[2][1] = ImageId.IMG_NUM_03_0_COPY2.getIndex();
      this.lineNumberImages[3][0] = ImageId.IMG_NUM_04_0.getIndex();
      this.lineNumberImages[3][1] = ImageId.IMG_NUM_04_0_COPY2.getIndex();
      this.lineNumberImages[4][0] = ImageId.IMG_NUM_05_0.getIndex();
      this.lineNumberImages[4][1] = ImageId.IMG_NUM_05_0_COPY2.getIndex();
      this.lineNumberImages[5][0] = ImageId.IMG_NUM_06_0.getIndex();
      this.lineNumberImages[5][1] = ImageId.IMG_NUM_06_0_COPY2.getIndex();
      this.lineNumberImages[6][0] = ImageId.IMG_NUM_07_0.getIndex();
      this.lineNumberImages[6][1] = ImageId.IMG_NUM_07_0_COPY2.getIndex();
      this.lineNumberImages[7][0] = ImageId.IMG_NUM_08_0.getIndex();
      this.lineNumberImages[7][1] = ImageId.IMG_NUM_08_0_COPY2.getIndex();
      this.lineNumberImages[8][0] = ImageId.IMG_NUM_09_0.getIndex();
      this.lineNumberImages[8][1] = ImageId.IMG_NUM_09_0_COPY2.getIndex();
      this.lineNumberImages[9][0] = ImageId.IMG_NUM_10_0.getIndex();
      this.lineNumberImages[9][1] = ImageId.IMG_NUM_10_0_COPY2.getIndex();
      this.lineNumberImages[10][0] = ImageId.IMG_NUM_11_0.getIndex();
      this.lineNumberImages[10][1] = ImageId.IMG_NUM_11_0_COPY2.getIndex();
      this.lineNumberImages[11][0] = ImageId.IMG_NUM_12_0.getIndex();
      this.lineNumberImages[11][1] = ImageId.IMG_NUM_12_0_COPY2.getIndex();
      this.lineNumberImages[12][0] = ImageId.IMG_NUM_13_0.getIndex();
      this.lineNumberImages[12][1] = ImageId.IMG_NUM_13_0_COPY2.getIndex();
      this.lineNumberImages[13][0] = ImageId.IMG_NUM_14_0.getIndex();
      this.lineNumberImages[13][1] = ImageId.IMG_NUM_14_0_COPY2.getIndex();
      this.lineNumberImages[14][0] = ImageId.IMG_NUM_15_0.getIndex();
      this.lineNumberImages[14][1] = ImageId.IMG_NUM_15_0_COPY2.getIndex();
      this.lineNumberImages[15][0] = ImageId.IMG_NUM_16_0.getIndex();
      this.lineNumberImages[15][1] = ImageId.IMG_NUM_16_0_COPY2.getIndex();
      this.lineNumberImages[16][0] = ImageId.IMG_NUM_17_0.getIndex();
      this.lineNumberImages[16][1] = ImageId.IMG_NUM_17_0_COPY2.getIndex();
      this.lineNumberImages[17][0] = ImageId.IMG_NUM_18_0.getIndex();
      this.lineNumberImages[17][1] = ImageId.IMG_NUM_18_0_COPY2.getIndex();
      this.lineNumberImages[18][0] = ImageId.IMG_NUM_19_0.getIndex();
      this.lineNumberImages[18][1] = ImageId.IMG_NUM_19_0_COPY2.getIndex();
      this.lineNumberImages[19][0] = ImageId.IMG_NUM_20_0.getIndex();
      this.lineNumberImages[19][1] = ImageId.IMG_NUM_20_0_COPY2.getIndex();

      this.boxImages = new int[this.context.maxPayLines];
      this.boxImages[0] = ImageId.IMG_BOX_RED.getIndex();
      this.boxImages[1] = ImageId.IMG_BOX_YELLOEW.getIndex();
      this.boxImages[2] = ImageId.IMG_BOX_GREEN.getIndex();
      this.boxImages[3] = ImageId.IMG_BOX_BULE.getIndex();
      this.boxImages[4] = ImageId.IMG_BOX_PURPLE.getIndex();
      this.boxImages[5] = ImageId.IMG_BOX_PINK.getIndex();
      this.boxImages[6] = ImageId.IMG_BOX_SKYBLUE.getIndex();
      this.boxImages[7] = ImageId.IMG_BOX_LIGHTBLUE.getIndex();
      this.boxImages[8] = ImageId.IMG_BOX_YELLOWGREEN.getIndex();
      this.boxImages[9] = ImageId.IMG_BOX_ORANGE.getIndex();
      this.boxImages[10] = ImageId.IMG_BOX_RED.getIndex();
      this.boxImages[11] = ImageId.IMG_BOX_YELLOEW.getIndex();
      this.boxImages[12] = ImageId.IMG_BOX_GREEN.getIndex();
      this.boxImages[13] = ImageId.IMG_BOX_BULE.getIndex();
      this.boxImages[14] = ImageId.IMG_BOX_PURPLE.getIndex();
      this.boxImages[15] = ImageId.IMG_BOX_PINK.getIndex();
      this.boxImages[16] = ImageId.IMG_BOX_SKYBLUE.getIndex();
      this.boxImages[17] = ImageId.IMG_BOX_LIGHTBLUE.getIndex();
      this.boxImages[18] = ImageId.IMG_BOX_YELLOWGREEN.getIndex();
      this.boxImages[19] = ImageId.IMG_BOX_ORANGE.getIndex();

      // Written stop by stop across the reels. Every value is a symbol id from 0 to 10, so
      // SYMBOL_NONE never appears on a strip.
      this.reelSymbols = new int[this.context.reelCount][this.context.symbolsPerReel];
      this.reelSymbols[0][0] = 10;
      this.reelSymbols[1][0] = 7;
      this.reelSymbols[2][0] = 9;
      this.reelSymbols[3][0] = 8;
      this.reelSymbols[4][0] = 5;
      this.reelSymbols[0][1] = 9;
      this.reelSymbols[1][1] = 6;
      this.reelSymbols[2][1] = 4;
      this.reelSymbols[3][1] = 4;
      this.reelSymbols[4][1] = 6;
      this.reelSymbols[0][2] = 8;
      this.reelSymbols[1][2] = 4;
      this.reelSymbols[2][2] = 5;
      this.reelSymbols[3][2] = 0;
      this.reelSymbols[4][2] = 2;
      this.reelSymbols[0][3] = 7;
      this.reelSymbols[1][3] = 9;
      this.reelSymbols[2][3] = 7;
      this.reelSymbols[3][3] = 2;
      this.reelSymbols[4][3] = 4;
      this.reelSymbols[0][4] = 6;
      this.reelSymbols[1][4] = 3;
      this.reelSymbols[2][4] = 6;
      this.reelSymbols[3][4] = 8;
      this.reelSymbols[4][4] = 9;
      this.reelSymbols[0][5] = 5;
      this.reelSymbols[1][5] = 7;
      this.reelSymbols[2][5] = 2;
      this.reelSymbols[3][5] = 1;
      this.reelSymbols[4][5] = 1;
      this.reelSymbols[0][6] = 4;
      this.reelSymbols[1][6] = 8;
      this.reelSymbols[2][6] = 9;
      this.reelSymbols[3][6] = 1;
      this.reelSymbols[4][6] = 5;
      this.reelSymbols[0][7] = 9;
      this.reelSymbols[1][7] = 2;
      this.reelSymbols[2][7] = 1;
      this.reelSymbols[3][7] = 9;
      this.reelSymbols[4][7] = 10;
      this.reelSymbols[0][8] = 3;
      this.reelSymbols[1][8] = 10;
      this.reelSymbols[2][8] = 4;
      this.reelSymbols[3][8] = 4;
      this.reelSymbols[4][8] = 7;
      this.reelSymbols[0][9] = 6;
      this.reelSymbols[1][9] = 9;
      this.reelSymbols[2][9] = 8;
      this.reelSymbols[3][9] = 8;
      this.reelSymbols[4][9] = 4;
      this.reelSymbols[0][10] = 8;
      this.reelSymbols[1][10] = 8;
      this.reelSymbols[2][10] = 7;
      this.reelSymbols[3][10] = 6;
      this.reelSymbols[4][10] = 6;
      this.reelSymbols[0][11] = 4;
      this.reelSymbols[1][11] = 4;
      this.reelSymbols[2][11] = 6;
      this.reelSymbols[3][11] = 9;
      this.reelSymbols[4][11] = 1;
      this.reelSymbols[0][12] = 7;
      this.reelSymbols[1][12] = 6;
      this.reelSymbols[2][12] = 3;
      this.reelSymbols[3][12] = 7;
      this.reelSymbols[4][12] = 8;
      this.reelSymbols[0][13] = 3;
      this.reelSymbols[1][13] = 0;
      this.reelSymbols[2][13] = 2;
      this.reelSymbols[3][13] = 5;
      this.reelSymbols[4][13] = 5;
      this.reelSymbols[0][14] = 5;
      this.reelSymbols[1][14] = 1;
      this.reelSymbols[2][14] = 1;
      this.reelSymbols[3][14] = 10;
      this.reelSymbols[4][14] = 9;
      this.reelSymbols[0][15] = 9;
      this.reelSymbols[1][15] = 5;
      this.reelSymbols[2][15] = 5;
      this.reelSymbols[3][15] = 3;
      this.reelSymbols[4][15] = 7;
      this.reelSymbols[0][16] = 2;
      this.reelSymbols[1][16] = 9;
      this.reelSymbols[2][16] = 7;
      this.reelSymbols[3][16] = 8;
      this.reelSymbols[4][16] = 3;
      this.reelSymbols[0][17] = 6;
      this.reelSymbols[1][17] = 2;
      this.reelSymbols[2][17] = 8;
      this.reelSymbols[3][17] = 2;
      this.reelSymbols[4][17] = 2;
      this.reelSymbols[0][18] = 8;
      this.reelSymbols[1][18] = 7;
      this.reelSymbols[2][18] = 9;
      this.reelSymbols[3][18] = 4;
      this.reelSymbols[4][18] = 0;
      this.reelSymbols[0][19] = 0;
      this.reelSymbols[1][19] = 1;
      this.reelSymbols[2][19] = 6;
      this.reelSymbols[3][19] = 7;
      this.reelSymbols[4][19] = 4;
      this.reelSymbols[0][20] = 2;
      this.reelSymbols[1][20] = 3;
      this.reelSymbols[2][20] = 10;
      this.reelSymbols[3][20] = 5;
      this.reelSymbols[4][20] = 3;
      this.reelSymbols[0][21] = 1;
      this.reelSymbols[1][21] = 4;
      this.reelSymbols[2][21] = 4;
      this.reelSymbols[3][21] = 6;
      this.reelSymbols[4][21] = 7;
      this.reelSymbols[0][22] = 3;
      this.reelSymbols[1][22] = 9;
      this.reelSymbols[2][22] = 3;
      this.reelSymbols[3][22] = 9;
      this.reelSymbols[4][22] = 2;
      this.reelSymbols[0][23] = 5;
      this.reelSymbols[1][23] = 8;
      this.reelSymbols[2][23] = 2;
      this.reelSymbols[3][23] = 2;
      this.reelSymbols[4][23] = 8;
      this.reelSymbols[0][24] = 9;
      this.reelSymbols[1][24] = 5;
      this.reelSymbols[2][24] = 8;
      this.reelSymbols[3][24] = 3;
      this.reelSymbols[4][24] = 1;
      this.reelSymbols[0][25] = 7;
      this.reelSymbols[1][25] = 7;
      this.reelSymbols[2][25] = 0;
      this.reelSymbols[3][25] = 5;
      this.reelSymbols[4][25] = 9;
      this.reelSymbols[0][26] = 1;
      this.reelSymbols[1][26] = 8;
      this.reelSymbols[2][26] = 9;
      this.reelSymbols[3][26] = 7;
      this.reelSymbols[4][26] = 6;
      this.reelSymbols[0][27] = 4;
      this.reelSymbols[1][27] = 1;
      this.reelSymbols[2][27] = 7;
      this.reelSymbols[3][27] = 4;
      this.reelSymbols[4][27] = 3;
      this.reelSymbols[0][28] = 6;
      this.reelSymbols[1][28] = 6;
      this.reelSymbols[2][28] = 6;
      this.reelSymbols[3][28] = 8;
      this.reelSymbols[4][28] = 8;
      this.reelSymbols[0][29] = 10;
      this.reelSymbols[1][29] = 3;
      this.reelSymbols[2][29] = 5;
      this.reelSymbols[3][29] = 9;
      this.reelSymbols[4][29] = 2;
      this.reelSymbols[0][30] = 5;
      this.reelSymbols[1][30] = 9;
      this.reelSymbols[2][30] = 8;
      this.reelSymbols[3][30] = 6;
      this.reelSymbols[4][30] = 4;
      this.reelSymbols[0][31] = 8;
      this.reelSymbols[1][31] = 2;
      this.reelSymbols[2][31] = 3;
      this.reelSymbols[3][31] = 7;
      this.reelSymbols[4][31] = 6;

      // Columns are run lengths 1 to 5 and a run of one pays nothing. Symbols 0 to 3 already pay
      // for two in a row, while symbols 4 to 9 need three. Rows 10 and 11 are all zero, so event
      // and none never pay on a line.
      this.payTable = new int[this.symbolCount][this.context.reelCount];
      this.payTable[0][0] = 0;
      this.payTable[0][1] = 5;
      this.payTable[0][2] = 50;
      this.payTable[0][3] = 500;
      this.payTable[0][4] = 5000;
      this.payTable[1][0] = 0;
      this.payTable[1][1] = 3;
      this.payTable[1][2] = 40;
      this.payTable[1][3] = 200;
      this.payTable[1][4] = 1000;
      this.payTable[2][0] = 0;
      this.payTable[2][1] = 3;
      this.payTable[2][2] = 30;
      this.payTable[2][3] = 150;
      this.payTable[2][4] = 500;
      this.payTable[3][0] = 0;
      this.payTable[3][1] = 2;
      this.payTable[3][2] = 25;
      this.payTable[3][3] = 100;
      this.payTable[3][4] = 300;
      this.payTable[4][0] = 0;
      this.payTable[4][1] = 0;
      this.payTable[4][2] = 20;
      this.payTable[4][3] = 75;
      this.payTable[4][4] = 200;
      this.payTable[5][0] = 0;
      this.payTable[5][1] = 0;
      this.payTable[5][2] = 20;
      this.payTable[5][3] = 75;
      this.payTable[5][4] = 200;
      this.payTable[6][0] = 0;
      this.payTable[6][1] = 0;
      this.payTable[6][2] = 15;
      this.payTable[6][3] = 50;
      this.payTable[6][4] = 100;
      this.payTable[7][0] = 0;
      this.payTable[7][1] = 0;
      this.payTable[7][2] = 15;
      this.payTable[7][3] = 50;
      this.payTable[7][4] = 100;
      this.payTable[8][0] = 0;
      this.payTable[8][1] = 0;
      this.payTable[8][2] = 10;
      this.payTable[8][3] = 25;
      this.payTable[8][4] = 50;
      this.payTable[9][0] = 0;
      this.payTable[9][1] = 0;
      this.payTable[9][2] = 10;
      this.payTable[9][3] = 25;
      this.payTable[9][4] = 50;
      this.payTable[10][0] = 0;
      this.payTable[10][1] = 0;
      this.payTable[10][2] = 0;
      this.payTable[10][3] = 0;
      this.payTable[10][4] = 0;
      this.payTable[11][0] = 0;
      this.payTable[11][1] = 0;
      this.payTable[11][2] = 0;
      this.payTable[11][3] = 0;
      this.payTable[11][4] = 0;

      this.lineRows = new int[this.context.maxPayLines][this.context.reelCount];
      this.lineRows[0][0] = 1;
      this.lineRows[0][1] = 1;
      this.lineRows[0][2] = 1;
      this.lineRows[0][3] = 1;
      this.lineRows[0][4] = 1;
      this.lineRows[1][0] = 0;
      this.lineRows[1][1] = 0;
      this.lineRows[1][2] = 0;
      this.lineRows[1][3] = 0;
      this.lineRows[1][4] = 0;
      this.lineRows[2][0] = 2;
      this.lineRows[2][1] = 2;
      this.lineRows[2][2] = 2;
      this.lineRows[2][3] = 2;
      this.lineRows[2][4] = 2;
      this.lineRows[3][0] = 0;
      this.lineRows[3][1] = 1;
      this.lineRows[3][2] = 2;
      this.lineRows[3][3] = 1;
      this.lineRows[3][4] = 0;
      this.lineRows[4][0] = 2;
      this.lineRows[4][1] = 1;
      this.lineRows[4][2] = 0;
      this.lineRows[4][3] = 1;
      this.lineRows[4][4] = 2;
      this.lineRows[5][0] = 0;
      this.lineRows[5][1] = 1;
      this.lineRows[5][2] = 0;
      this.lineRows[5][3] = 1;
      this.lineRows[5][4] = 0;
      this.lineRows[6][0] = 2;
      this.lineRows[6][1] = 1;
      this.lineRows[6][2] = 2;
      this.lineRows[6][3] = 1;
      this.lineRows[6][4] = 2;
      this.lineRows[7][0] = 1;
      this.lineRows[7][1] = 0;
      this.lineRows[7][2] = 0;
      this.lineRows[7][3] = 0;
      this.lineRows[7][4] = 1;
      this.lineRows[8][0] = 1;
      this.lineRows[8][1] = 2;
      this.lineRows[8][2] = 2;
      this.lineRows[8][3] = 2;
      this.lineRows[8][4] = 1;
      this.lineRows[9][0] = 0;
      this.lineRows[9][1] = 2;
      this.lineRows[9][2] = 0;
      this.lineRows[9][3] = 2;
      this.lineRows[9][4] = 0;
      this.lineRows[10][0] = 2;
      this.lineRows[10][1] = 0;
      this.lineRows[10][2] = 2;
      this.lineRows[10][3] = 0;
      this.lineRows[10][4] = 2;
      this.lineRows[11][0] = 0;
      this.lineRows[11][1] = 0;
      this.lineRows[11][2] = 1;
      this.lineRows[11][3] = 2;
      this.lineRows[11][4] = 2;
      this.lineRows[12][0] = 2;
      this.lineRows[12][1] = 2;
      this.lineRows[12][2] = 1;
      this.lineRows[12][3] = 0;
      this.lineRows[12][4] = 0;
      this.lineRows[13][0] = 0;
      this.lineRows[13][1] = 0;
      this.lineRows[13][2] = 1;
      this.lineRows[13][3] = 0;
      this.lineRows[13][4] = 0;
      this.lineRows[14][0] = 2;
      this.lineRows[14][1] = 2;
      this.lineRows[14][2] = 1;
      this.lineRows[14][3] = 2;
      this.lineRows[14][4] = 2;
      this.lineRows[15][0] = 0;
      this.lineRows[15][1] = 1;
      this.lineRows[15][2] = 2;
      this.lineRows[15][3] = 2;
      this.lineRows[15][4] = 2;
      this.lineRows[16][0] = 2;
      this.lineRows[16][1] = 1;
      this.lineRows[16][2] = 0;
      this.lineRows[16][3] = 0;
      this.lineRows[16][4] = 0;
      this.lineRows[17][0] = 1;
      this.lineRows[17][1] = 1;
      this.lineRows[17][2] = 0;
      this.lineRows[17][3] = 1;
      this.lineRows[17][4] = 1;
      this.lineRows[18][0] = 1;
      this.lineRows[18][1] = 1;
      this.lineRows[18][2] = 2;
      this.lineRows[18][3] = 1;
      this.lineRows[18][4] = 1;
      this.lineRows[19][0] = 1;
      this.lineRows[19][1] = 0;
      this.lineRows[19][2] = 1;
      this.lineRows[19][3] = 2;
      this.lineRows[19][4] = 1;
      // Cells start in unshifted strip order, stop s of each reel at y = topY - cellSize * s.
      // reset later shifts every reel by a random offset.
      this.cells = new ParticleEffect[this.context.totalSymbols];
      for (int i = 0; i < this.context.totalSymbols; ++i) {
         (this.cells[i] = new ParticleEffect(this.context)).reset();
         this.cells[i].scale.set(1.0f, 1.0f, 1.0f);
         final int symbol = this.reelSymbols[i / this.context.symbolsPerReel][i % this.context.symbolsPerReel];
         this.cells[i].symbolIndex = this.symbolImages[symbol];
         this.cells[i].position.x = this.originX + this.columnStep * (i / this.context.symbolsPerReel);
         this.cells[i].position.y = this.topY - this.cellSize * (i % this.context.symbolsPerReel);
      }

      // These defaults match reset's, but reset also randomises offsets, creates the result queue
      // and spin record, and clears stopGrid to -1. It must therefore still run before the first
      // update.
      this.state = CellState.E_CELL_SPIN_STOP;
      this.stateTicks = 0;

      this.reelStates = new SpinState[this.context.reelCount];

      this.reelSpinners = new ReelPhysics[this.context.reelCount];
      for (int i = 0; i < this.context.reelCount; ++i) {
         this.reelSpinners[i] = new ReelPhysics(this.context);
      }

      // reelTimers is declared at the end of the class. It is sized here with the other per-reel
      // arrays, and reset and release handle it along with them.
      this.reelTimers = new float[this.context.reelCount];
      this.releasedCount = 0;
      this.releaseTimer = 0.0f;
      this.targetTravel = new float[this.context.reelCount];
      for (int i = 0; i < this.context.reelCount; ++i) {
         this.targetTravel[i] = 0.0f;
      }

      this.travel = new float[this.context.reelCount];
      for (int i = 0; i < this.context.reelCount; ++i) {
         this.travel[i] = 0.0f;
      }

      this.reelOffsets = new float[this.context.reelCount];
      for (int i = 0; i < this.context.reelCount; ++i) {
         this.reelOffsets[i] = 0.0f;
      }

      this.reelDirections = new int[this.context.reelCount];
      for (int i = 0; i < this.context.reelCount; ++i) {
         this.reelDirections[i] = 1;
      }

      this.autoSpin = false;
      this.spinCount = 0;
      this.autoSpinTotal = 0;
      this.stopGrid = new int[this.context.reelCount][this.context.rowCount];
      this.overlayActive = false;
      this.overlayTimer = 0.0f;
      // Stays 0 until setBet. A zero betValue makes every win amount 0.
      this.betValue = 0;
      this.lineCount = 0;
      this.eventWin = new LineSprite(this.context);
      this.lineWins = new LineSprite[this.context.maxPayLines];
      for (int i = 0; i < this.context.maxPayLines; ++i) {
         this.lineWins[i] = new LineSprite(this.context);
         // Line i takes the image id i steps after IMG_LINE_01, so the twenty line images need
         // consecutive ids.
         this.lineWins[i].imageId = ImageId.IMG_LINE_01.getIndex() + i;
         this.lineWins[i].reset();
      }

      this.hasBonusLine = false;
      this.lineIndex = 0;
      this.lineRepeatCount = 0;
      this.lineTimer = 0.0f;
      this.winLineCount = 0;
      this.eventWinTotal = 0;
      this.lineWinTotal = 0;
      this.winNumber = new NumberRenderer(this.context);
      // Draws a line's win amount next to its first box, left and top aligned with comma grouping.
      this.winNumber.setStyle(ImageId.IMG_NUMBER_LINE.getIndex(), 1.0f, TextAlign.DT_LEFT.getValue() | TextAlign.DT_TOP.getValue(), FontType.E_MYFONT_COMMA);
      this.winNumber.setOffset(0.0f, 0.0f);
      this.winNumber.setPosition(0.0f, 0.0f);
      this.ready = false;
      this.lineView = false;
      this.fadeAlpha = 0.0f;
      this.gameType = 0;
      this.winShown = false;
      // Allocated only here. reset and startSpin write it without a null check, so loadResources
      // must come first.
      this.lineShown = new boolean[this.context.maxPayLines];
   }

   /**
    * Advances one frame of delta seconds: the fade, then the current state's case, then the tick
    * count. The case numbers come from cellStateOrdinals: 2 stop, 3 line view before a spin, 4
    * start, 5 spinning, 6 score, 7 event view and 9 line view. SPIN_NONE and EVENT_PLAY have no
    * case and wait for other code to change the state.
    */
   public final void update(final float delta) {
      // fadeAlpha can pass 1 by up to one delta, for example 0.9 + 0.2 = 1.1, and is pinned to 1
      // on the next call.
      if (this.ready && this.fadeAlpha != 1.0f) {
         if (this.fadeAlpha < 1.0f) {
            this.fadeAlpha += delta;
         } else {
            this.fadeAlpha = 1.0f;
         }
      }

      switch (cellStateOrdinals()[this.state.ordinal()]) {
         // SPIN_STOP is the idle state. Only an auto-spinning board acts here: it ends auto-spin
         // when the count is done or money runs short, or else starts the next spin from a queued
         // result.
         case 2: {
            if (!this.autoSpin) {
               break;
            }
            // Auto-spin stops when spinCount reaches the number of spins requested, autoSpinTotal,
            // and all three fields are cleared together.
            if (this.spinCount >= this.autoSpinTotal) {
               this.autoSpin = false;
               this.spinCount = 0;
               this.autoSpinTotal = 0;
               // The bonus reels' free spins are over: the main reels and the rule go back to play.
               if (this == this.context.screen.playController.playScreen.bonusBoard) {
                  this.context.screen.playController.playScreen.reelBoard.state = CellState.E_CELL_SPIN_STOP;
                  this.context.screen.playController.playScreen.ruleController.setRule(RuleState.E_RULE_PLAY);
               }
               this.context.screen.playController.playScreen.playButtons.enableAllButtons();
               this.context.screen.playBgm(BgmType.GAME_IDLE_BGM.getIndex());
               break;
            }
            // totalBet is read from the panel on each call, so it follows panel changes made
            // between spins.
            final int totalBet = this.context.screen.playController.playScreen.playPanel.totalBet;
            if (this.context.screen.playController.playScreen.playPanel.money >= totalBet) {
               // A spin starts only when a result is waiting and the money counter has finished
               // animating. Otherwise the board stays idle and retries on the next update.
               if (this.canBet() && !this.context.screen.playController.playScreen.playPanel.moneyDisplay.isAnimating() && this.resultQueue.size() > 0) {
                  final FloatRecord result = (FloatRecord) this.resultQueue.take();
                  // A result is used only if its bet and line count match setBet's values.
                  // Otherwise it and the rest of the queue are dropped and a fresh mode 0 bet
                  // request goes out, so a later matching reply starts the spin.
                  if (result.betValue == this.betValue && result.lineCount == this.lineCount) {
                     this.spinRecord.mode = result.mode;
                     this.spinRecord.requestId = result.requestId;
                     this.spinRecord.betValue = result.betValue;
                     this.spinRecord.lineCount = result.lineCount;
                     // setLineView(false) puts the board in SPIN_START. The direct startSpin call
                     // below lays the cells out now, and the START case repeats the layout from
                     // the same offsets on the next update.
                     this.setLineView(false);
                     // The record's targetOffsets become each reel's target travel and its
                     // reelOffsets the starting offsets. Both must be set before startSpin lays out the cells.
                     this.setTargetTravel(result.targetOffsets);
                     this.setReelOffsets(result.reelOffsets);
                     this.startSpin();
                     ++this.spinCount;
                     // The stake is taken only once the spin has started. The game-wide bet total
                     // and spin count grow with it.
                     this.context.screen.playController.playScreen.playPanel.addMoney(-totalBet);
                     this.context.totalBet += totalBet;
                     ++this.context.spinCount;
                  }
                  else {
                     this.resultQueue.clear();
                     this.awaitingReply = true;
                     // requestId rises by one per request and wraps through the modulo. From -1
                     // the first request is 0, and Integer.MAX_VALUE - 1 becomes Integer.MAX_VALUE
                     // % Integer.MAX_VALUE = 0.
                     ++this.requestId;
                     this.requestId %= Integer.MAX_VALUE;
                     final BettingActionMessage bettingActionMessage = new BettingActionMessage(this.context);
                     final QuadIntRecord quadIntRecord = new QuadIntRecord(this.context);
                     quadIntRecord.mode = 0;
                     quadIntRecord.requestId = this.requestId;
                     quadIntRecord.betValue = this.betValue;
                     quadIntRecord.lineCount = this.lineCount;
                     bettingActionMessage.sendBetting(quadIntRecord);
                     this.context.gConnection.send(bettingActionMessage);
                  }
                  break;
               }
               break;
            }
            else {
               // Money is below the total bet, so auto-spin ends, the buttons come back, the idle
               // music resumes and the betting-over message is shown.
               this.autoSpin = false;
               this.spinCount = 0;
               this.autoSpinTotal = 0;
               this.context.screen.playController.playScreen.playButtons.enableAllButtons();
               this.context.screen.playBgm(BgmType.GAME_IDLE_BGM.getIndex());
               this.context.activity.showMessage(R.string.BETTING_OVER);
               break;
            }
         }
         // SPIN_LINEVIEW waits for drawOverlay to end the overlay. setLineView(true) starts the
         // overlay timer at 6 of 7, so the wait lasts about one second of draw deltas.
         case 3: {
            if (!this.overlayActive) {
               this.state = CellState.E_CELL_SPIN_START;
               this.stateTicks = 0;
            }
            break;
         }
         // SPIN_START lays out the cells and resets the reels through startSpin, plays the start
         // sound and moves on to spinning.
         case 4: {
            this.startSpin();
            this.context.screen.playSound(SoundId.SND_SPIN_START.getIndex());
            this.state = CellState.E_CELL_SPIN_SPINNING;
            this.stateTicks = 0;
            break;
         }
         // SPIN_SPINNING releases reels one at a time, applies their forces, steps the physics,
         // moves the cells and finally checks whether every reel has stopped.
         case 5: {
            if (this.releasedCount < this.context.reelCount) {
               this.releaseTimer += delta;
               if (this.releaseTimer > this.releaseDelay) {
                  this.reelStates[this.releasedCount] = SpinState.E_SPIN_READY;
                  this.releaseTimer = 0.0f;
                  ++this.releasedCount;
                  // The spin report goes out once, at the moment the last reel is released, and
                  // carries the ids copied into spinRecord when the spin started.
                  if (this.releasedCount == this.context.reelCount) {
                     final SpinActionMessage spinActionMessage = new SpinActionMessage(this.context);
                     final QuadIntAltRecord quadIntAltRecord = new QuadIntAltRecord(this.context);
                     quadIntAltRecord.mode = this.spinRecord.mode;
                     quadIntAltRecord.requestId = this.spinRecord.requestId;
                     quadIntAltRecord.betValue = this.spinRecord.betValue;
                     quadIntAltRecord.lineCount = this.spinRecord.lineCount;
                     spinActionMessage.sendSpin(quadIntAltRecord);
                     this.context.gConnection.send(spinActionMessage);
                  }
               }
            }
            // The spin limits are derived from the on-screen height h (shownHeight) of the first
            // cell's sprite. A cell counts as in view while it is within (screenHeight + h) / 2 of
            // the centre. minStep = h/20 is the minimum step per frame, windUp = -h/5 is the
            // wind-up before a reel starts, overshoot = h/3 is the overshoot past the target, and
            // swingEnd adds another h/10 of overshoot.
            final float spriteHeight = this.context.screen.sprites[this.cells[0].symbolIndex].getHeight();
            final float shownHeight = this.context.screen.sprites[this.cells[0].symbolIndex].scale.y * spriteHeight;
            final float viewTop = (this.context.screenHeight + shownHeight) / 2.0f;
            final float viewBottom = -(this.context.screenHeight + shownHeight) / 2.0f;
            final float minStep = shownHeight / 20.0f;
            final float windUp = -shownHeight / 5.0f;
            final float overshoot = shownHeight / 3.0f;
            final float swingEnd = overshoot + shownHeight / 10.0f;
            for (int i = 0; i < this.releasedCount; ++i) {
               this.reelTimers[i] += delta;
               if (this.reelStates[i] == SpinState.E_SPIN_READY) {
                  this.reelSpinners[i].setForce(-2000.0f, 0.0f);
                  // While READY, a reel is pulled backwards (force -2000) until it has moved more
                  // than h/5 the wrong way, then pushed forward (force 3000) and marked SPINNING.
                  if (this.travel[i] < windUp) {
                     this.reelStates[i] = SpinState.E_SPIN_SPINNING;
                     this.reelSpinners[i].setForce(3000.0f, 0.0f);
                  }
               }
               else if (this.reelStates[i] == SpinState.E_SPIN_SPINNING) {
                  // Drag 2 is applied only while travel is above a third of the target and at most
                  // half of it. For a target of 2475 that is between 825 and 1237.5, and past half
                  // the target nothing is changed here.
                  if (this.travel[i] > this.targetTravel[i] / 1.5f) {
                     continue;
                  }
                  if (this.travel[i] > this.targetTravel[i] / 2.0f) {
                     continue;
                  }
                  if (this.travel[i] > this.targetTravel[i] / 3.0f) {
                     this.reelSpinners[i].setDrag(2.0f);
                  }
               }
            }
            // Every reel is stepped, including ones not yet released. Those were left at rest with
            // no force by startSpin.
            int j = 0;
            while (j < this.context.reelCount) {
               this.reelSpinners[j].step(delta);
               ++j;
            }
            int nextReel = 0;
            while (nextReel < this.context.reelCount) {
               int reel = nextReel++;
               if (this.reelStates[reel] != SpinState.E_SPIN_STOP) {
                  float step = this.reelSpinners[reel].getDisplacement();
                  // Past half its target, a reel's step is raised to at least minStep, so a reel
                  // slowed by drag still reaches its overshoot point. For h = 99 the floor is 4.95
                  // per update.
                  if (SpinState.E_SPIN_SPINNING.getCode() <= this.reelStates[reel].getCode() && this.reelStates[reel].getCode() <= SpinState.E_SPIN_SWING_3.getCode() && this.travel[reel] > this.targetTravel[reel] / 2.0f && step < minStep) {
                     step = minStep;
                  }
                  // READY reels skip the landing logic below and move by their raw displacement,
                  // which carries them backwards through the wind-up.
                  if (this.reelStates[reel] != SpinState.E_SPIN_READY) {
                     if (this.reelStates[reel] == SpinState.E_SPIN_SPINNING) {
                        // The reel is clamped to land exactly at target + h/3. Then SWING_1 moves
                        // it forward at 150 units per second to target + h/3 + h/10, and SWING_2
                        // moves it back at the same speed until it stops exactly on targetTravel.
                        if (this.travel[reel] + step >= this.targetTravel[reel] + overshoot) {
                           step = this.targetTravel[reel] + overshoot - this.travel[reel];
                           this.reelStates[reel] = SpinState.E_SPIN_SWING_1;
                        }
                     }
                     else if (this.reelStates[reel] == SpinState.E_SPIN_SWING_1) {
                        // The swing uses a fixed speed instead of physics. With delta 0.02 the
                        // step is 3 units, so the h/10 forward swing for h = 99 takes about four
                        // updates.
                        step = 150.0f * delta;
                        if (this.travel[reel] + step >= this.targetTravel[reel] + swingEnd) {
                           step = this.targetTravel[reel] + swingEnd - this.travel[reel];
                           this.reelStates[reel] = SpinState.E_SPIN_SWING_2;
                        }
                     }
                     else if (this.reelStates[reel] == SpinState.E_SPIN_SWING_2) {
                        step = 150.0f * delta * -1.0f;
                        if (this.travel[reel] + step <= this.targetTravel[reel]) {
                           step = this.targetTravel[reel] - this.travel[reel];
                           this.reelStates[reel] = SpinState.E_SPIN_STOP;
                           // The reel lands exactly on targetTravel, its physics is pinned in
                           // place and the stop sound plays once for this reel.
                           this.stopReel(reel);
                           this.context.screen.playSound(SoundId.SND_SPIN_STOP.getIndex());
                        }
                     }
                  }
                  // travel accumulates the signed step, while the cells and offset move by that
                  // step times the reel's direction.
                  this.travel[reel] += step;
                  final float reelOffset = this.reelDirections[reel] * step;
                  this.reelOffsets[reel] += reelOffset;
                  // The offset is folded back into (-strip, 0], where strip = cellSize *
                  // symbolsPerReel. With 32 stops that is (-3168, 0].
                  while (this.reelOffsets[reel] < -this.cellSize * this.context.symbolsPerReel) {
                     this.reelOffsets[reel] += this.cellSize * this.context.symbolsPerReel;
                  }
                  while (this.reelOffsets[reel] > 0.0f) {
                     this.reelOffsets[reel] -= this.cellSize * this.context.symbolsPerReel;
                  }
                  int nextPosition = 0;
                  while (nextPosition < this.context.symbolsPerReel) {
                     int position = nextPosition++;
                     final int cell = this.context.symbolsPerReel * reel + position;
                     this.cells[cell].position.y += reelOffset;
                     // Each cell of the reel moves with the offset and is folded into (topY -
                     // strip, topY], so cells leaving the bottom reappear at the top.
                     while (this.cells[cell].position.y <= this.topY - this.cellSize * this.context.symbolsPerReel) {
                        this.cells[cell].position.y += this.cellSize * this.context.symbolsPerReel;
                     }
                     while (this.cells[cell].position.y > this.topY + 0.0f) {
                        this.cells[cell].position.y -= this.cellSize * this.context.symbolsPerReel;
                     }
                     // inView marks cells near the screen, using the sprite-based limits.
                     // drawCells draws only these.
                     if (viewBottom < this.cells[cell].position.y && this.cells[cell].position.y < viewTop) {
                        this.cells[cell].inView = true;
                     }
                     else {
                        this.cells[cell].inView = false;
                     }
                     // A stopped reel copies every cell inside the visible window into stopGrid.
                     // row = (int)(-(y - 10 - originY) / cellHeight), so y = 125 gives 0.10 and
                     // row 0, y = 26 gives 1.10 and row 1, and y = -73 gives 2.10 and row 2. The
                     // 10 keeps small float errors at an exact row position from truncating to the
                     // row above.
                     if (this.reelStates[reel] == SpinState.E_SPIN_STOP && this.visibleBottom < this.cells[cell].position.y && this.cells[cell].position.y < this.visibleTop) {
                        final int row = (int)(-(this.cells[cell].position.y - 10.0f - this.originY) / this.cellHeight);
                        if (row >= 0 && row < this.context.rowCount) {
                           this.stopGrid[reel][row] = this.reelSymbols[cell / this.context.symbolsPerReel][cell % this.context.symbolsPerReel];
                        }
                     }
                  }
               }
            }
            // The board moves to scoring only on the update where every reel reports SPIN_STOP, so
            // stopGrid is complete by then.
            int checkedReel = 0;
            int allStopped = 1;
            while (checkedReel < this.context.reelCount) {
               int reel = checkedReel++;
               if (this.reelStates[reel] != SpinState.E_SPIN_STOP) {
                  allStopped = 0;
                  break;
               }
            }
            if (allStopped != 0) {
               this.state = CellState.E_CELL_SCORE_COMPUTE;
               this.stateTicks = 0;
               break;
            }
            break;
         }
         case 6: {
            // First the whole visible grid is scanned for symbol 10. It pays by count times
            // betValue, not through the pay table, once the count reaches context.eventMinCount.
            int eventSymbol = -1;
            int eventCount = 0;
            for (int reel = 0; reel < this.context.reelCount; ++reel) {
               for (int row = 0; row < this.context.rowCount; ++row) {
                  final int symbol = this.stopGrid[reel][row];
                  if (symbol == this.SYMBOL_EVENT) {
                     ++eventCount;
                     eventSymbol = symbol;
                  }
               }
            }
            // Example: three event symbols with betValue 10 give a win of 3 * 10 = 30, added to
            // eventWinTotal.
            if (eventCount >= this.context.eventMinCount) {
               this.eventWin.active = true;
               this.eventWin.line = 0;
               this.eventWin.symbol = eventSymbol;
               this.eventWin.count = eventCount;
               this.eventWin.bet = this.betValue;
               this.eventWin.payout = this.betValue;
               this.eventWin.winAmount = eventCount * this.betValue;
               this.eventWinTotal += this.eventWin.winAmount;
               this.context.screen.playSound(SoundId.SND_WIN_EVENT.getIndex());
            }
            // Each active pay line is walked left to right through lineRows. Symbol 0 acts as a
            // substitute: it can open a line, and it extends any run whose symbol is not 10 or 11.
            // Symbols 10 and 11 never pay on a line. wildCount is how many substitutes are in the
            // run. Example: stops 0,0,3,3,5 give lineSymbol = 3, runLength = 4 and wildCount = 2.
            // That pays payTable[3][3] = 100 times betValue and marks the line as bonus.
            for (int line = 0; line < this.lineCount; ++line) {
               int lineSymbol = -1;
               int runLength = 0;
               int wildCount = 0;
               for (int reel = 0; reel < this.context.reelCount; ++reel) {
                  final int row = this.lineRows[line][reel];
                  final int symbol = this.stopGrid[reel][row];
                  if (reel == 0) {
                     runLength = 1;
                     if (symbol == this.SYMBOL_WILD) {
                        wildCount = 1;
                        lineSymbol = symbol;
                        continue;
                     }
                     if (symbol != this.SYMBOL_EVENT && symbol != this.SYMBOL_NONE) {
                        lineSymbol = symbol;
                        continue;
                     }
                     // A line that opens on an event or none symbol pays nothing and keeps no run.
                     break;
                  }
                  else if (lineSymbol == this.SYMBOL_WILD) {
                     if (symbol == this.SYMBOL_WILD) {
                        ++runLength;
                        ++wildCount;
                        if (reel < this.context.reelCount - 1) {
                           continue;
                        }
                     }
                     else if (symbol != this.SYMBOL_EVENT && symbol != this.SYMBOL_NONE) {
                        ++runLength;
                        if (reel < this.context.reelCount - 1) {
                           lineSymbol = symbol;
                           continue;
                        }
                        lineSymbol = symbol;
                     }
                  }
                  else if (lineSymbol == symbol) {
                     ++runLength;
                     if (reel < this.context.reelCount - 1) {
                        continue;
                     }
                  }
                  else if (lineSymbol != this.SYMBOL_EVENT && lineSymbol != this.SYMBOL_NONE && symbol == this.SYMBOL_WILD) {
                     ++runLength;
                     ++wildCount;
                     if (reel < this.context.reelCount - 1) {
                        continue;
                     }
                  }
                  // Reached at the first break in the run or after the last reel, the run so far
                  // pays payTable[lineSymbol][runLength - 1]. For example, 3,3,5 pays
                  // payTable[3][1] = 2. A zero entry means no win, as for two of symbol 4, or for
                  // 0 followed by 10, which gives payTable[0][0] = 0.
                  if (runLength <= 0) {
                     break;
                  }
                  final int pay = this.payTable[lineSymbol][runLength - 1];
                  if (pay <= 0) {
                     break;
                  }
                  this.lineWins[line].active = true;
                  this.lineWins[line].line = line;
                  this.lineWins[line].symbol = lineSymbol;
                  this.lineWins[line].count = runLength;
                  this.lineWins[line].bet = this.betValue;
                  this.lineWins[line].bonus = false;
                  this.lineWins[line].payout = pay;
                  this.lineWins[line].winAmount = pay * this.betValue;
                  // A win is flagged bonus only when substitutes helped a different symbol. A pure
                  // substitute line, lineSymbol = 0, is never flagged.
                  if (lineSymbol != this.SYMBOL_WILD && wildCount > 0) {
                     this.lineWins[line].bonus = true;
                     this.hasBonusLine = true;
                  }
                  ++this.winLineCount;
                  this.lineWinTotal += this.lineWins[line].winAmount;
                  break;
               }
            }
            // Both totals are credited in one call after scoring, and the game-wide won total
            // grows by the same amount.
            final int totalWin = this.eventWinTotal + this.lineWinTotal;
            this.context.screen.playController.playScreen.playPanel.addMoney(totalWin);
            this.context.totalWon += totalWin;
            if (this.eventWin.active && this.eventWin.count >= this.context.eventMinCount) {
               this.state = CellState.E_CELL_SCORE_EVENT_VIEW;
               this.stateTicks = 0;
               this.lineTimer = 0.0f;
               this.context.screen.playController.playScreen.playPanel.spinWin = this.eventWinTotal;
               break;
            }
            this.state = CellState.E_CELL_SCORE_LINE_VIEW;
            this.stateTicks = 0;
            this.lineIndex = 0;
            this.lineRepeatCount = 0;
            this.lineTimer = 0.46f;
            if (!this.lineWins[this.lineIndex].active) {
               this.lineTimer = this.lineHold;
            }
            // During auto-spin the buttons stay disabled after a losing spin. They come back after
            // any spin that had a winning line.
            if (!this.autoSpin || this.winLineCount > 0) {
               this.context.screen.playController.playScreen.playButtons.enableAllButtons();
            }
            this.context.screen.playController.playScreen.playPanel.spinWin = this.lineWinTotal;
            break;
         }
         case 7: {
            // SCORE_EVENT_VIEW shows the scatter highlight for eventHold seconds, then starts the
            // bonus round or falls back to line view.
            this.lineTimer += delta;
            if (this.lineTimer > this.eventHold) {
               // The bonus round starts only when the scatter count reaches context.bonusMinCount.
               // The excess over that threshold indexes freeSpinCounts, so a count equal to the
               // threshold uses entry 0.
               // Only the main reels start the bonus round; the bonus reels show their lines.
               if (this.eventWin.count >= this.context.bonusMinCount && this != this.context.screen.playController.playScreen.bonusBoard) {
                  this.state = CellState.E_CELL_EVENT_PLAY;
                  this.stateTicks = 0;
                  if (this.context.screen.playController.playScreen.ruleController.rule == RuleState.E_RULE_PLAY) {
                     this.context.screen.playController.playScreen.ruleController.setRule(RuleState.E_RULE_BONUS_PLAY);
                  }
                  // The bonus board is reset, its request state is cleared, and a mode 1 bet
                  // request is sent with the panel's current bet and line count. It is then put on
                  // auto-spin, so its SPIN_STOP case starts free spins as replies arrive. The main
                  // board stays in EVENT_PLAY, which has no case, until the bonus board's last
                  // auto spin sets it back to SPIN_STOP.
                  this.context.screen.playController.playScreen.bonusBoard.reset();
                  final ReelBoard bonusBoard = this.context.screen.playController.playScreen.bonusBoard;
                  bonusBoard.resultQueue.clear();
                  bonusBoard.spinRecord.reset();
                  bonusBoard.requestId = -1;
                  bonusBoard.awaitingReply = true;
                  bonusBoard.winShown = false;
                  for (int line = 0; line < bonusBoard.context.maxPayLines; ++line) {
                     bonusBoard.lineShown[line] = false;
                  }
                  final BettingActionMessage bettingActionMessage = new BettingActionMessage(bonusBoard.context);
                  final QuadIntRecord quadIntRecord = new QuadIntRecord(bonusBoard.context);
                  quadIntRecord.mode = 1;
                  quadIntRecord.requestId = bonusBoard.requestId;
                  quadIntRecord.betValue = GD.betValues[bonusBoard.context.screen.playController.playScreen.playPanel.betIndex];
                  quadIntRecord.lineCount = bonusBoard.context.screen.playController.playScreen.playPanel.lineCount;
                  bettingActionMessage.sendBetting(quadIntRecord);
                  bonusBoard.context.gConnection.send(bettingActionMessage);
                  this.context.screen.playController.playScreen.bonusBoard.gameType = this.context.bonusTickCount;
                  this.context.screen.playController.playScreen.bonusBoard.autoSpin = true;
                  this.context.screen.playController.playScreen.bonusBoard.spinCount = 0;
                  this.context.screen.playController.playScreen.bonusBoard.autoSpinTotal = this.context.gameSetup.bonusPlayCount[this.eventWin.count - this.context.bonusMinCount];
                  this.context.screen.playBgm(BgmType.MUSIC_BGM.getIndex());
                  break;
               }
               // Fewer scatters than needed, or the bonus board itself: line view starts with the
               // same setup as the score case uses.
               this.state = CellState.E_CELL_SCORE_LINE_VIEW;
               this.stateTicks = 0;
               this.lineIndex = 0;
               this.lineRepeatCount = 0;
               this.lineTimer = 0.46f;
               if (!this.lineWins[this.lineIndex].active) {
                  this.lineTimer = this.lineHold;
               }
               if (!this.autoSpin || this.winLineCount > 0) {
                  this.context.screen.playController.playScreen.playButtons.enableAllButtons();
               }
               this.context.screen.playController.playScreen.playPanel.spinWin = this.lineWinTotal;
               break;
            }
            break;
         }
         case 9: {
            // In SCORE_LINE_VIEW each step lasts lineHold seconds. After a reset to 0, the line is
            // hidden until the timer passes 0.45, so each winning line is drawn for about 1.05
            // seconds after a 0.45 second gap.
            this.lineTimer += delta;
            if (this.lineTimer > this.lineHold) {
               this.lineTimer = 0.0f;
               // No winning lines, so the board goes straight back to idle.
               if (this.winLineCount == 0) {
                  this.state = CellState.E_CELL_SPIN_STOP;
                  this.stateTicks = 0;
                  this.context.screen.playBgm(BgmType.GAME_IDLE_BGM.getIndex());
                  break;
               }
               // The loop skips lines that did not pay. It terminates because at least one line
               // won, or because the auto-spin branch breaks out at maxPayLines.
               do {
                  ++this.lineIndex;
                  if (this.lineIndex == this.context.maxPayLines) {
                     // An auto-spinning board shows each winning line once and then returns to
                     // idle. This leaves lineIndex at maxPayLines.
                     if (this.autoSpin) {
                        this.state = CellState.E_CELL_SPIN_STOP;
                        this.stateTicks = 0;
                        ++this.lineRepeatCount;
                        break;
                     }
                     this.lineIndex = 0;
                     ++this.lineRepeatCount;
                     // After a full pass lineTimer becomes -0.75, so the first line of the next
                     // pass stays hidden for 1.2 seconds before it is drawn.
                     this.lineTimer -= 0.75f;
                     if (this.lineRepeatCount == 1) {
                        this.context.screen.playBgm(BgmType.GAME_IDLE_BGM.getIndex());
                     }
                  }
               } while (!this.lineWins[this.lineIndex].active);
               break;
            }
            break;
         }
      }
      // The tick count grows on every update, whichever case ran.
      ++this.stateTicks;
      if (this.stateTicks == Integer.MAX_VALUE) {
         this.stateTicks = 0;
      }
   }

   /**
    * Bet per line, set by setBet. It multiplies every payout and must match a queued result's
    * betValue for that result to start a spin.
    */
   int betValue = 0;

   int lineCount = 0;

   /**
    * No range checks are made here. lineCount must not exceed maxPayLines, since scoring indexes
    * lineRows and lineWins by line.
    */
   public final void setBet(final int betValue, final int lineCount) {
      this.betValue = betValue;
      this.lineCount = lineCount;
   }

   /**
    * Draws each visible cell's symbol sprite at the cell's position, with reels 2 and up shifted
    * one unit right. Cells not inView, and cells clipped by a whole row or more, are skipped.
    */
   public final void drawCells(final GL11 gl11) {
      for (int i = 0; i < this.context.totalSymbols; ++i) {
         if (this.cells[i].visible && this.cells[i].symbolIndex >= 0) {
            final Sprite sprite = this.context.screen.sprites[this.cells[i].symbolIndex];
            if (sprite != null) {
               sprite.setScale(this.cells[i].scale);
               sprite.setColor(this.cells[i].tint);
               float shiftX = 0.0f;
               if (i / this.context.symbolsPerReel > 1) {
                  shiftX = 1.0f;
               }
               sprite.offset.x = shiftX + this.cells[i].position.x;
               sprite.offset.y = this.cells[i].position.y;
               // The cell's colour is multiplied by fadeAlpha, so cells stay invisible until the
               // board is ready and its fade has raised it above zero.
               sprite.setColor(this.cells[i].tint.red, this.cells[i].tint.green, this.cells[i].tint.blue, this.cells[i].tint.alpha * this.fadeAlpha);
               if (this.cells[i].inView) {
                  // padTop and padBottom are how far the cell sticks out above visibleTop and
                  // below visibleBottom. That amount is cut off with padding, and a cell clipped by
                  // a whole cellHeight or more is not drawn. The 0.05 covers float rounding before
                  // the int cut.
                  final float overTop = this.cells[i].position.y + this.cellSize / 2.0f - this.visibleTop;
                  // Example: a cell at y = 200 has overTop = 200 + 49.5 - 174.5 = 75. That is
                  // under 99, so it is drawn with 75 units cut from the top. At y = 224, overTop
                  // is 99 and the cell is skipped.
                  if ((int)(0.05f + overTop) < (int)this.cellHeight) {
                     float padTop;
                     if ((padTop = overTop) <= 0.0f) {
                        padTop = 0.0f;
                     }
                     final float overBottom = -(this.cells[i].position.y - this.cellSize / 2.0f - this.visibleBottom);
                     if ((int)(0.05f + overBottom) < (int)this.cellHeight) {
                        float padBottom;
                        if ((padBottom = overBottom) <= 0.0f) {
                           padBottom = 0.0f;
                        }
                        sprite.setPadding(0.0f, padTop, 0.0f, padBottom);
                        sprite.draw(gl11);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Draws, in order, the line overlay while it runs, the line numbers, and then either the
    * scatter highlight or the current winning line. It also advances overlayTimer by delta and
    * ends the overlay once it reaches overlayDuration.
    */
   public final void drawOverlay(final GL11 gl11, final float delta) {
      if (this.overlayActive) {
         this.overlayTimer += delta;
         if (this.overlayTimer < this.overlayDuration) {
            // The overlay counts lines from the panel's lineCount rather than the board's own
            // lineCount.
            for (int i = 0; i < this.context.screen.playController.playScreen.playPanel.lineCount; ++i) {
               final int imageId = this.lineWins[i].imageId;
               this.context.screen.sprites[imageId].setScale(1.1f, 1.0f);
               this.context.screen.drawImageAt(gl11, imageId, this.lineImageX, this.lineImageY);
            }
         }
         else {
            this.overlayTimer = this.overlayDuration;
            this.overlayActive = false;
         }
      }
      // Line numbers are drawn on every call, whatever the state.
      this.drawLineNumbers(gl11);
      if (this.state == CellState.E_CELL_SCORE_EVENT_VIEW) {
         if (this.eventWin.active) {
            for (int reel = 0; reel < this.context.reelCount; ++reel) {
               for (int row = 0; row < this.context.rowCount; ++row) {
                  final int symbol = this.stopGrid[reel][row];
                  if (symbol == this.eventWin.symbol) {
                     float shiftX = 0.0f;
                     if (reel > 1) {
                        shiftX = 1.0f;
                     }
                     final int boxImage = this.boxImages[0];
                     final float x = this.originX + this.columnStep * reel + shiftX;
                     final float y = this.originY - this.cellSize * row;
                     this.context.screen.drawImageAt(gl11, boxImage, x, y);
                     final int symbolImage = this.symbolImages[symbol];
                     this.context.screen.sprites[symbolImage].setPadding(0.0f, 0.0f, 0.0f, 0.0f);
                     this.context.screen.drawImageAt(gl11, symbolImage, x, y);
                     if (!this.winShown) {
                        // The coin count is payout / 50 clamped to 5..30. For the scatter, payout
                        // is betValue, so a bet of 100 gives 2, which is raised to 5, and 2000
                        // gives 40, which is capped at 30.
                        int coins = this.eventWin.payout / 50;
                        if (coins < 5) {
                           coins = 5;
                        }
                        else if (coins > 30) {
                           coins = 30;
                        }
                        this.context.screen.playController.playScreen.coinParticles.spawn(x, y, coins);
                     }
                  }
               }
            }
            // Set after the first drawn frame, so scatter coins burst only once per spin.
            this.winShown = true;
         }
      }
      else if (this.state == CellState.E_CELL_SCORE_LINE_VIEW && this.lineIndex < this.context.maxPayLines && this.lineTimer > 0.45000002f && this.lineWins[this.lineIndex].active) {
         if (!this.lineShown[this.lineIndex]) {
            this.context.screen.playSound(SoundId.SND_WIN_LINE.getIndex());
         }
         final int imageId2 = this.lineWins[this.lineIndex].imageId;
         this.context.screen.sprites[imageId2].setScale(1.1f, 1.0f);
         this.context.screen.drawImageAt(gl11, imageId2, this.lineImageX, this.lineImageY);
         // The current line's two number images are drawn again with frame 0.
         for (int index = 0; index < 2; ++index) {
            final int imageIndex = this.lineNumberImages[this.lineIndex][index];
            this.context.screen.sprites[imageIndex].currentFrame = 0;
            this.context.screen.drawImage(gl11, imageIndex);
         }
         final int line = this.lineWins[this.lineIndex].line;
         final int count = this.lineWins[this.lineIndex].count;
         // Boxes cover only the first count reels, the run that paid, following the line's row on
         // each reel.
         for (int reel = 0; reel < count; ++reel) {
            float shiftX = 0.0f;
            if (reel > 1) {
               shiftX = 1.0f;
            }
            final int row = this.lineRows[line][reel];
            final int boxImage = this.boxImages[this.lineIndex];
            final float x = this.originX + this.columnStep * reel + shiftX;
            final float y = this.originY - this.cellSize * row;
            this.context.screen.drawImageAt(gl11, boxImage, x, y);
            final int symbol = this.stopGrid[reel][row];
            final int symbolImage = this.symbolImages[symbol];
            this.context.screen.sprites[symbolImage].setPadding(0.0f, 0.0f, 0.0f, 0.0f);
            this.context.screen.drawImageAt(gl11, symbolImage, x, y);
            if (reel == 0) {
               this.winNumber.setRed();
               // The win amount is drawn in red just above and left of the first box, and repeats
               // on every frame the line is shown.
               this.winNumber.setPosition(x - 43.0f + 4.0f, 39.0f + y - 3.0f);
               this.winNumber.draw(gl11, this.lineWins[this.lineIndex].winAmount);
            }
            if (!this.lineShown[this.lineIndex]) {
               int coins = this.lineWins[this.lineIndex].payout / 50;
               if (coins < 5) {
                  coins = 5;
               }
               else if (coins > 30) {
                  coins = 30;
               }
               this.context.screen.playController.playScreen.coinParticles.spawn(x, y, coins);
            }
         }
         // Marked after the first frame, so the win sound and coins fire once per line per spin,
         // even across repeated passes.
         this.lineShown[this.lineIndex] = true;
      }
   }

   /**
    * Copies the first reelCount entries, so the array must be at least that long. The values take
    * effect in the spinning state.
    */
   public final void setTargetTravel(final float[] travel) {
      for (int i = 0; i < this.context.reelCount; ++i) {
         this.targetTravel[i] = travel[i];
      }
   }

   /**
    * true enters SPIN_LINEVIEW with the overlay timer at 6 of 7, giving about one second of
    * overlay before the spin starts. false goes straight to SPIN_START with no overlay. Both
    * branches disable the buttons, stop the idle music and return true.
    */
   public final boolean setLineView(final boolean show) {
      if (show) {
         this.state = CellState.E_CELL_SPIN_LINEVIEW;
         this.stateTicks = 0;
         this.overlayActive = true;
         this.overlayTimer = 6.0f;
      }
      else {
         this.state = CellState.E_CELL_SPIN_START;
         this.stateTicks = 0;
         this.overlayActive = false;
         this.overlayTimer = 0.0f;
      }
      this.lineView = show;
      this.context.screen.playController.playScreen.playButtons.disableAllButtons();
      this.context.screen.stopBgm(BgmType.GAME_IDLE_BGM.getIndex());
      return true;
   }

   /**
    * Drops every table, cell, physics object, win record, the number renderer and the result
    * queue. loadResources must run again before any other method, because reset dereferences
    * winNumber and the per-reel arrays are used without checks.
    */
   public final void release() {
      if (this.symbolImages != null) {
         this.symbolImages = null;
      }
      if (this.lineNumberImages != null) {
         this.lineNumberImages = null;
      }
      if (this.boxImages != null) {
         this.boxImages = null;
      }
      if (this.reelSymbols != null) {
         this.reelSymbols = null;
      }
      if (this.payTable != null) {
         this.payTable = null;
      }
      if (this.lineRows != null) {
         this.lineRows = null;
      }
      // Each cell is released before the array is dropped, using totalSymbols as the count.
      if (this.cells != null) {
         for (int i = 0; i < this.context.totalSymbols; ++i) {
            this.cells[i].release();
            this.cells[i] = null;
         }
         this.cells = null;
      }
      this.reelStates = null;
      if (this.reelSpinners != null) {
         for (int j = 0; j < this.context.reelCount; ++j) {
            this.reelSpinners[j].clear();
            this.reelSpinners[j] = null;
         }
         this.reelSpinners = null;
      }
      this.reelTimers = null;
      this.targetTravel = null;
      this.travel = null;
      this.reelOffsets = null;
      this.reelDirections = null;
      this.stopGrid = null;
      if (this.eventWin != null) {
         this.eventWin = null;
      }
      if (this.lineWins != null) {
         for (int k = 0; k < this.context.maxPayLines; ++k) {
            this.lineWins[k] = null;
         }
         this.lineWins = null;
      }
      if (this.winNumber != null) {
         this.winNumber.release();
      }
      this.winNumber = null;
      if (this.resultQueue != null) {
         this.resultQueue.release();
      }
      this.resultQueue = null;
      if (this.spinRecord != null) {
         this.spinRecord = null;
      }
   }

   public final void drawLineNumbers(final GL11 gl11) {
      for (int i = 0; i < this.context.maxPayLines; ++i) {
         for (int j = 0; j < 2; ++j) {
            final int imageId = this.lineNumberImages[i][j];
            final Sprite sprite = this.context.screen.sprites[imageId];
            if (i < this.context.screen.playController.playScreen.playPanel.lineCount) {
               sprite.currentFrame = 0;
            }
            else {
               sprite.currentFrame = 1;
            }
            this.context.screen.drawImage(gl11, imageId);
         }
      }
   }

   /**
    * Copies the first reelCount entries without wrapping them. startSpin folds the resulting cell
    * positions into the strip window.
    */
   public final void setReelOffsets(final float[] offsets) {
      for (int i = 0; i < this.context.reelCount; ++i) {
         this.reelOffsets[i] = offsets[i];
      }
   }

   /**
    * Returns the board to idle: random strip offsets, default targets, cleared grid, wins and
    * timers, and a created or emptied result queue. loadResources must have run, since winNumber
    * and lineShown are used without checks.
    */
   public final void reset() {
      if (this.cells != null) {
         for (int i = 0; i < this.context.totalSymbols; ++i) {
            this.cells[i].reset();
            this.cells[i].scale.set(1.0f, 1.0f, 1.0f);
            final int symbol = this.reelSymbols[i / this.context.symbolsPerReel][i % this.context.symbolsPerReel];
            this.cells[i].symbolIndex = this.symbolImages[symbol];
            this.cells[i].position.x = this.originX + this.columnStep * (i / this.context.symbolsPerReel);
            this.cells[i].position.y = this.topY - this.cellSize * (i % this.context.symbolsPerReel);
         }
      }
      this.state = CellState.E_CELL_SPIN_STOP;
      this.stateTicks = 0;
      if (this.reelStates != null) {
         for (int j = 0; j < this.context.reelCount; ++j) {
            this.reelStates[j] = SpinState.E_SPIN_STOP;
         }
      }
      if (this.reelSpinners != null) {
         for (int k = 0; k < this.context.reelCount; ++k) {
            this.reelSpinners[k].reset();
         }
      }
      if (this.reelTimers != null) {
         for (int l = 0; l < this.context.reelCount; ++l) {
            this.reelTimers[l] = 0.0f;
         }
      }
      this.releasedCount = 0;
      this.releaseTimer = 0.0f;
      if (this.targetTravel != null) {
         for (int reel = 0; reel < this.context.reelCount; ++reel) {
            // Default targets are 25 stops plus 5 more per reel. With cellSize 99, reel 0 gets
            // 2475 and reel 4 gets 2475 + 4 * 495 = 4455.
            this.targetTravel[reel] = this.cellSize * 25.0f + reel * this.cellSize * 5.0f;
         }
      }
      if (this.travel != null) {
         for (int reel = 0; reel < this.context.reelCount; ++reel) {
            this.travel[reel] = 0.0f;
         }
      }
      if (this.reelOffsets != null) {
         for (int reel = 0; reel < this.context.reelCount; ++reel) {
            // Each reel starts a whole number of stops down its strip. For example, with 32 stops
            // a random value of 0.5 gives 16 stops, an offset of -1584.
            this.reelOffsets[reel] = -this.cellSize * (int)(Math.random() * this.context.symbolsPerReel);
         }
      }
      // Cells are placed from their strip slot plus the reel's offset and folded into (topY -
      // strip, topY], the same layout startSpin uses.
      if (this.cells != null && this.reelOffsets != null) {
         for (int cell = 0; cell < this.context.totalSymbols; ++cell) {
            this.cells[cell].position.y = this.topY - this.cellSize * (cell % this.context.symbolsPerReel);
            this.cells[cell].position.y += this.reelOffsets[cell / this.context.symbolsPerReel];
            while (this.cells[cell].position.y <= this.topY - this.cellSize * this.context.symbolsPerReel) {
               this.cells[cell].position.y += this.cellSize * this.context.symbolsPerReel;
            }
            while (this.cells[cell].position.y > this.topY + 0.0f) {
               this.cells[cell].position.y -= this.cellSize * this.context.symbolsPerReel;
            }
         }
      }
      if (this.reelDirections != null) {
         for (int reel = 0; reel < this.context.reelCount; ++reel) {
            this.reelDirections[reel] = 1;
         }
      }
      this.autoSpin = false;
      this.spinCount = 0;
      this.autoSpinTotal = 0;
      if (this.stopGrid != null) {
         for (int reel = 0; reel < this.context.reelCount; ++reel) {
            for (int row = 0; row < this.context.rowCount; ++row) {
               // -1 marks a row not yet read, so a grid left over from an earlier spin cannot be
               // scored.
               this.stopGrid[reel][row] = -1;
            }
         }
      }
      this.overlayActive = false;
      this.overlayTimer = 0.0f;
      this.betValue = 0;
      this.lineCount = 0;
      if (this.eventWin != null) {
         this.eventWin.reset();
      }
      if (this.lineWins != null) {
         for (int line = 0; line < this.context.maxPayLines; ++line) {
            this.lineWins[line].reset();
         }
      }
      this.hasBonusLine = false;
      this.lineIndex = 0;
      this.lineRepeatCount = 0;
      this.lineTimer = 0.0f;
      this.winLineCount = 0;
      this.eventWinTotal = 0;
      this.lineWinTotal = 0;
      this.winNumber.stopAnimation();
      this.ready = false;
      this.lineView = false;
      this.fadeAlpha = 0.0f;
      // The queue and spin record are created on first reset and only cleared afterwards. Queue
      // capacity comes from context.spinQueueSize.
      if (this.resultQueue == null) {
         this.resultQueue = new BoundedQueue(this.context, this.context.spinQueueSize);
      }
      this.resultQueue.clear();
      if (this.spinRecord == null) {
         this.spinRecord = new FloatRecord(this.context);
      }
      this.spinRecord.reset();
      this.requestId = -1;
      this.awaitingReply = false;
      this.winShown = false;
      for (int line = 0; line < this.context.maxPayLines; ++line) {
         this.lineShown[line] = false;
      }
   }

   /**
    * Empties the queue, resets the spin record and sends a mode 0 bet request with requestId -1.
    * It takes the bet and line count from the panel, not from setBet's fields, and sets
    * awaitingReply.
    */
   public final void restartSpin() {
      this.resultQueue.clear();
      this.spinRecord.reset();
      this.requestId = -1;
      this.awaitingReply = true;
      this.winShown = false;
      for (int i = 0; i < this.context.maxPayLines; ++i) {
         this.lineShown[i] = false;
      }
      final BettingActionMessage bettingActionMessage = new BettingActionMessage(this.context);
      final QuadIntRecord quadIntRecord = new QuadIntRecord(this.context);
      quadIntRecord.mode = 0;
      quadIntRecord.requestId = this.requestId;
      quadIntRecord.betValue = GD.betValues[this.context.screen.playController.playScreen.playPanel.betIndex];
      quadIntRecord.lineCount = this.context.screen.playController.playScreen.playPanel.lineCount;
      bettingActionMessage.sendBetting(quadIntRecord);
      this.context.gConnection.send(bettingActionMessage);
   }

   /**
    * Lays out every cell from the current reelOffsets, returns each reel's physics to rest, and
    * clears the grid and all win state. The reels are then ready to be released by the spinning
    * state.
    */
   public final void startSpin() {
      for (int i = 0; i < this.context.totalSymbols; ++i) {
         // Example: stop 3 with an offset of -198 lands at y = 1115 - 297 - 198 = 620. Positions
         // outside the window are folded by whole strip lengths.
         this.cells[i].position.y = this.topY - this.cellSize * (i % this.context.symbolsPerReel);
         this.cells[i].position.y += this.reelOffsets[i / this.context.symbolsPerReel];
         while (this.cells[i].position.y <= this.topY - this.cellSize * this.context.symbolsPerReel) {
            this.cells[i].position.y += this.cellSize * this.context.symbolsPerReel;
         }
         while (this.cells[i].position.y > this.topY + 0.0f) {
            this.cells[i].position.y -= this.cellSize * this.context.symbolsPerReel;
         }
      }
      this.releasedCount = 0;
      this.releaseTimer = 0.0f;
      for (int j = 0; j < this.context.reelCount; ++j) {
         this.reelStates[j] = SpinState.E_SPIN_START;
         // Each reel's physics is reset to no velocity, force or drag and a mass of 1, so the
         // wind-up force alone starts it.
         this.reelSpinners[j].reset();
         this.reelSpinners[j].clearFlags();
         this.reelSpinners[j].resetFriction();
         this.reelSpinners[j].setFrames(Integer.MAX_VALUE);
         this.reelSpinners[j].setVelocity(0.0f, 0.0f);
         this.reelSpinners[j].setForce(0.0f, 0.0f);
         this.reelSpinners[j].setDrag(0.0f);
         this.reelSpinners[j].setMass(1.0f);
         this.reelTimers[j] = 0.0f;
         this.travel[j] = 0.0f;
         // A direction of -1 makes forward travel move the cells down the screen during the spin.
         this.reelDirections[j] = -1;
      }
      // The reels are set to READY right after START, but update only moves those below
      // releasedCount, so they still wait for the staggered release.
      for (int k = 0; k < this.context.reelCount; ++k) {
         this.reelStates[k] = SpinState.E_SPIN_READY;
      }
      for (int reel = 0; reel < this.context.reelCount; ++reel) {
         for (int row = 0; row < this.context.rowCount; ++row) {
            this.stopGrid[reel][row] = -1;
         }
      }
      this.eventWin.reset();
      for (int line = 0; line < this.context.maxPayLines; ++line) {
         this.lineWins[line].reset();
      }
      // Win records and totals are cleared here, before scoring, so scoring only adds this spin's
      // wins.
      this.hasBonusLine = false;
      this.lineIndex = 0;
      this.lineRepeatCount = 0;
      // 0.46 matches the value the score case uses, so a fresh line view shows its first line at
      // once.
      this.lineTimer = 0.46f;
      this.winLineCount = 0;
      this.eventWinTotal = 0;
      this.lineWinTotal = 0;
      if (this.lineView) {
         this.lineView = false;
      }
      this.winShown = false;
      for (int line = 0; line < this.context.maxPayLines; ++line) {
         this.lineShown[line] = false;
      }
   }

   /**
    * Each reel jumps straight to its target. Only the travel still left beyond whole strip lengths
    * is applied to the offset and cells, because a full strip returns them to the same place. The
    * grid is then read, and each reel stops with its sound.
    */
   public final void forceStopAll() {
      // Example: with a 3168 strip, a target of 4455 and travel 0, the remaining distance is 1287.
      // With direction -1, every cell of the reel moves down by 1287 in one jump.
      for (int i = 0; i < this.context.reelCount; ++i) {
         float remaining;
         for (remaining = this.targetTravel[i] - this.travel[i]; remaining >= this.cellSize * this.context.symbolsPerReel; remaining -= this.cellSize * this.context.symbolsPerReel) {}
         this.travel[i] = this.targetTravel[i];
         final float step = this.reelDirections[i] * remaining;
         this.reelOffsets[i] += step;
         while (this.reelOffsets[i] < -this.cellSize * this.context.symbolsPerReel) {
            this.reelOffsets[i] += this.cellSize * this.context.symbolsPerReel;
         }
         while (this.reelOffsets[i] > 0.0f) {
            this.reelOffsets[i] -= this.cellSize * this.context.symbolsPerReel;
         }
         for (int j = 0; j < this.context.symbolsPerReel; ++j) {
            final int cell = this.context.symbolsPerReel * i + j;
            this.cells[cell].position.y += step;
            while (this.cells[cell].position.y <= this.topY - this.cellSize * this.context.symbolsPerReel) {
               this.cells[cell].position.y += this.cellSize * this.context.symbolsPerReel;
            }
            while (this.cells[cell].position.y > this.topY + 0.0f) {
               this.cells[cell].position.y -= this.cellSize * this.context.symbolsPerReel;
            }
            // Same row formula and window as the spinning state, so a forced stop reads the grid
            // the same way a natural stop does.
            if (this.visibleBottom < this.cells[cell].position.y && this.cells[cell].position.y < this.visibleTop) {
               final int row = (int)(-(this.cells[cell].position.y - 10.0f - this.originY) / this.cellHeight);
               if (row >= 0 && row < this.context.rowCount) {
                  this.stopGrid[i][row] = this.reelSymbols[cell / this.context.symbolsPerReel][cell % this.context.symbolsPerReel];
               }
            }
         }
         // The reel is marked stopped and pinned, and its stop sound plays. The board's own state
         // is left unchanged here.
         this.reelStates[i] = SpinState.E_SPIN_STOP;
         this.stopReel(i);
         this.context.screen.playSound(SoundId.SND_SPIN_STOP.getIndex());
      }
   }

   /**
    * Betting is allowed only in SPIN_NONE, SPIN_STOP and SCORE_LINE_VIEW. Every other state, and
    * any state missing from the case map, returns false.
    */
   public final boolean canBet() {
      boolean b = true;
      switch (cellStateOrdinals()[this.state.ordinal()]) {
         case 1:
         case 2:
         case 9: {
            b = true;
            break;
         }
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8: {
            b = false;
            break;
         }
         default: {
            b = false;
            break;
         }
      }
      return b;
   }

   /**
    * Only line view is cut short. It returns to idle with the idle music, and other states are
    * left as they are.
    */
   public final void cancelLineView() {
      if (this.state == CellState.E_CELL_SCORE_LINE_VIEW) {
         this.state = CellState.E_CELL_SPIN_STOP;
         this.stateTicks = 0;
         this.context.screen.playBgm(BgmType.GAME_IDLE_BGM.getIndex());
      }
   }

   /**
    * Ends auto-spin without touching the reels, so a spin already running finishes. The next
    * SPIN_STOP update then stays idle.
    */
   public final void stopAutoSpin() {
      if (this.autoSpin) {
         this.autoSpin = false;
         this.spinCount = 0;
         this.autoSpinTotal = 0;
      }
   }

   /**
    * Seconds since each reel was released in the current spin. startSpin and reset set it to 0.
    */
   float[] reelTimers = null;
}
