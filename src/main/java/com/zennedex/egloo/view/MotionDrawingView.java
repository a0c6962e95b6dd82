/*
 * Lets the user place, drag and resize colored rectangles that snap to a fixed grid of 23 columns
 * by 15 rows, and unpacks Base64 cell maps into per-cell booleans. Each RectArea keeps only its
 * top-left and bottom-right cell, and every pixel value is derived from the static cell size set
 * in onSizeChanged, so sizing must happen before areas are built, drawn or touched. On a touch, a
 * corner handle of the selected area starts a resize; otherwise the topmost area under the finger
 * becomes selected, is raised to the top Z and then follows the finger. The outer view owns the
 * list, the selection and the pointer map. The selection is stored as an nId but also used as a
 * list index, so nId must equal list position, which DeleteRectagle and SortLayout restore by
 * renumbering.
 */
package com.zennedex.egloo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.zennedex.egloo.R;
import com.zennedex.egloo.util.Converter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import timber.log.Timber;

public class MotionDrawingView extends View {
    private static final String LOG_TAG = "MotionDrawingView";
    public float ViewWidth;
    public float ViewHeight;
    /**
     * Pixel size of one grid cell, set in onSizeChanged; being static, the values are shared by
     * every instance and every RectArea, and they stay 0 until a view has been sized.
     */
    static float widthByCell;
    static float heightByCell;
    private Paint GridPaint;
    /**
     * 15 rows by 23 columns gives 345 cells, indexed row * 23 + column.
     */
    private static final int REGION_ROW = 15;
    private static final int REGION_COL = 23;
    /**
     * Drawn radius of the corner handles; the hit test uses the wider half-size below, so a handle
     * can be grabbed a little outside the drawn circle.
     */
    private static final int SelectionCircleRadius = 20;
    private static final int SelectionCircleRadiusSensorbility = 30;
    private static final int BASIC_SIZE = 300;
    private static final int MINIMUM_SIZE = 1;
    private OnItemSelectListener onItemSelectListener = null;
    private OnUpdateTouchTimeListener onUpdateTouchTimeListener = null;

    /**
     * Color resource per slot; AddRectagleByMapData indexes it by Pos, so Pos must be 0 to 7.
     */
    private static final int[] MOTION_COLOR_ARR = new int[]{
            R.color.motion_1, R.color.motion_2, R.color.motion_3, R.color.motion_4,
            R.color.motion_5, R.color.motion_6, R.color.motion_7, R.color.motion_8
    };

    /**
     * nId of the selected area, or -1 for none; it is also passed to mRectagles.get, so it relies
     * on nId matching list position.
     */
    int selectRectPosition = -1;
    Mode mCurrentMode = Mode.NONE;
    /**
     * Corner handle a resize drag started on; NONE outside a resize.
     */
    MotionDrawingView.CirclePos mSelectedCirclePos = MotionDrawingView.CirclePos.NONE;
    private static final int RECT_LIMIT = 8;
    private ArrayList<RectArea> mRectagles = new ArrayList<>(RECT_LIMIT);
    /**
     * Maps a touch pointer ID to the area that pointer drags; filled on ACTION_DOWN and cleared on
     * the next down or up.
     */
    private SparseArray<RectArea> mRectaglePointers = new SparseArray<>(RECT_LIMIT);


    public void Refresh() {
        this.invalidate();
    }

    /**
     * Throws IndexOutOfBoundsException for a pos outside the list.
     */
    public boolean IsUsing(int pos) {
        return mRectagles.get(pos).IsUse;
    }

    public int GetItemCount() {
        return mRectagles.size();
    }

    public MotionDrawingView(final Context ct) {
        super(ct);
        init(ct);
    }

    public MotionDrawingView(final Context ct, final AttributeSet attrs) {
        super(ct, attrs);
        init(ct);
    }

    public MotionDrawingView(final Context ct, final AttributeSet attrs,
                             final int defStyle) {
        super(ct, attrs, defStyle);
        init(ct);
    }

    private void init(final Context ct) {
        GridPaint = new Paint();
        GridPaint.setColor(Color.GRAY);
        GridPaint.setStrokeWidth(2);
        GridPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(final Canvas canv) {
        // The local R hides the generated resource class R within this method, so R.GetColor()
        // below is the area's own color resource id.
        RectArea R = null;

        // Paints bottom to top: for each Z level the area holding that Z is looked up, so the
        // highest Z is drawn last and covers the others.
        for (int i = 0; i < mRectagles.size(); i++) {
            for (int j = 0; j < mRectagles.size(); j++) {
                if (mRectagles.get(j).GetZposition() == i) {
                    R = mRectagles.get(j);
                    break;
                }
            }
            if (R != null && R.IsUse) {
                // The same rectangle is drawn twice: a translucent fill at alpha 100, then an
                // almost opaque outline at alpha 250; the stroke width of 10 only affects the
                // outline.
                Paint paint = new Paint();
                paint.setColor(getResources().getColor(R.GetColor()));
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(100);
                paint.setStrokeWidth(10);
                canv.drawRect(R.GetRectV(), paint);

                paint.setStyle(Paint.Style.STROKE);

                paint.setAlpha(250);
                canv.drawRect(R.GetRectV(), paint);

                // Only the selected area gets the four handle circles, centered on the pixel
                // corners from GetSelectingCirclePos.
                if (selectRectPosition == R.nId) {
                    paint.setStyle(Paint.Style.FILL);
                    canv.drawCircle(R.GetSelectingCirclePos(MotionDrawingView.CirclePos.LEFTUP).x
                            , R.GetSelectingCirclePos(MotionDrawingView.CirclePos.LEFTUP).y,
                            SelectionCircleRadius, paint);
                    canv.drawCircle(R.GetSelectingCirclePos(MotionDrawingView.CirclePos.LEFTBOTTOM).x
                            , R.GetSelectingCirclePos(MotionDrawingView.CirclePos.LEFTBOTTOM).y,
                            SelectionCircleRadius, paint);
                    canv.drawCircle(R.GetSelectingCirclePos(MotionDrawingView.CirclePos.RIGHTUP).x
                            , R.GetSelectingCirclePos(MotionDrawingView.CirclePos.RIGHTUP).y,
                            SelectionCircleRadius, paint);
                    canv.drawCircle(R.GetSelectingCirclePos(MotionDrawingView.CirclePos.RIGHTBOTTOM).x
                            , R.GetSelectingCirclePos(MotionDrawingView.CirclePos.RIGHTBOTTOM).y,
                            SelectionCircleRadius, paint);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ViewHeight = h;
        ViewWidth = w;
        // Example: a 460 x 300 view gives cells of 20 x 20 pixels.
        widthByCell = ViewWidth / (float) REGION_COL;
        heightByCell = ViewHeight / (float) REGION_ROW;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void AddNewRectagle(int Pos) {
        // Reuses an existing slot rather than adding a list entry, so Pos must already exist;
        // SetNew resets its bounds to columns 7..15 and rows 5..10, and the slot is then selected
        // and raised to the top Z.
        mRectagles.get(Pos).IsUse = true;
        mRectagles.get(Pos).status = MRStatus.CREATE;
        mRectagles.get(Pos).SetNew();
        this.setSelectRectPosition(mRectagles.get(Pos).nId);
        SortZPostion();
        this.invalidate();
    }

    public void AddRectagleByMapData(int MRid, boolean IsUse, int Pos,
                                     boolean[] Mapdata, String Name, int Sens) {
        // nId and Z both start as Pos, so areas added in order 0, 1, 2 keep nId equal to list
        // position.
        RectArea T = new RectArea(MRid, IsUse, Mapdata, Pos,
                MOTION_COLOR_ARR[Pos], Name, Sens);
        mRectagles.add(T);
        this.invalidate();
    }

    /**
     * Removes by list index and shifts later entries down. Their nId and Z values are renumbered
     * to stay contiguous.
     */
    public void DeleteRectagle(int nID) {
        int removedZ = mRectagles.remove(nID).GetZposition();
        for (int i = 0; i < mRectagles.size(); i++) {
            RectArea R = mRectagles.get(i);
            R.nId = i;
            if (R.GetZposition() > removedZ)
                R.SetZpostion(R.GetZposition() - 1);
        }
        // The selection follows the renumbering: a removed selection clears to -1 and a later one
        // moves down by one, set directly so the listener is not called.
        if (selectRectPosition == nID)
            selectRectPosition = -1;
        else if (selectRectPosition > nID)
            selectRectPosition--;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        // Runs for every event before any handling, whether or not the touch hits an area.
        if (onUpdateTouchTimeListener != null) onUpdateTouchTimeListener.onTouch();

        // Set when this view handled the event; the result is true if either this flag or View's
        // own handling says so. Returning false on ACTION_DOWN, when the touch missed every handle
        // and area, means the view receives no further events of that gesture.
        boolean IsValidEventFromRange = false;

        int maskedIndex = event.getActionIndex();


        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                //이벤트 지정 영역
                clearCirclePointer();
                // Only the first pointer is tested, and handles of the selected area are checked
                // before area bodies, so a handle lying over another area still starts a resize.
                int X = (int) event.getX(0);
                int Y = (int) event.getY(0);

                if (TouchedSelectingCircle(X, Y) != null) // 확장 축소 모드
                {
                    IsValidEventFromRange = true;
                    mSelectedCirclePos = TouchedSelectingCircle(X, Y);
                    mCurrentMode = Mode.ZOOM;
                    this.invalidate();
                } else if (obtainTouchedCircle(X, Y) != null) // 이동 모드
                {
                    // obtainTouchedCircle also selects the hit area and raises it to the top Z, so
                    // a tap on any area makes it current; SetPosition then recenters it on the
                    // touch at once.
                    mCurrentMode = Mode.MOVE;
                    RectArea Rectangle = obtainTouchedCircle(X, Y);
                    if (null != Rectangle) {
                        IsValidEventFromRange = true;
                        Rectangle.SetPosition(X, Y);
                        mRectaglePointers.put(event.getPointerId(0), Rectangle);
                        this.invalidate();
                    }
                }
                break;

            // Ends any move or resize and drops the pointer mapping.
            case MotionEvent.ACTION_UP:
                mCurrentMode = Mode.NONE;
                mSelectedCirclePos = MotionDrawingView.CirclePos.NONE;
                clearCirclePointer();
                this.invalidate();
                break;

            // Reported as handled; mode and pointer mapping stay as they are until the next down
            // or up.
            case MotionEvent.ACTION_CANCEL:
                IsValidEventFromRange = true;
                break;

            // Extra pointers are not registered in mRectaglePointers, so during a move only the
            // pointer from ACTION_DOWN has an area.
            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_POINTER_UP:
                break;

            case MotionEvent.ACTION_MOVE:
                IsValidEventFromRange = true;

                int PCount = event.getPointerCount();

                // Each pointer that owns an area drags it; pointers without an entry are ignored.
                if (mCurrentMode == Mode.MOVE) {
                    for (int size = PCount, i = 0; i < size; i++) {
                        int ID = event.getPointerId(i);
                        int x = (int) event.getX(i);
                        int y = (int) event.getY(i);

                        RectArea R = mRectaglePointers.get(ID);

                        if (null != R)
                            R.SetPosition(x, y);
                    }
                    this.invalidate();
                } else // 확대 축소
                {
                    // Every mode other than MOVE lands here; with mSelectedCirclePos NONE the
                    // switch below does nothing. Only the first pointer is read, and positions
                    // past the right or bottom edge are pinned later by GetPointBytouch.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // A drag above or left of the view snaps to row 0 or column 0.
                    if (y < 0)
                        y = 0;
                    if (x < 0)
                        x = 0;

                    // Each handle moves only its own two edges; selectRectPosition is used as a
                    // list index here.
                    switch (mSelectedCirclePos) {
                        case LEFTUP: // LEFTUP
                            mRectagles.get(selectRectPosition).SetSizeFromLetfUp(x, y);
                            break;
                        case LEFTBOTTOM: // LEFTDOWN
                            mRectagles.get(selectRectPosition).SetSizeFromLetfDown(x, y);
                            break;
                        case RIGHTUP: // RIGHTUP
                            mRectagles.get(selectRectPosition).SetSizeFromRightUp(x, y);
                            break;
                        case RIGHTBOTTOM: // RIGHTDOWN
                            mRectagles.get(selectRectPosition).SetSizeFromRightDown(x, y);
                            break;
                        default:
                            break;
                    }
                    this.invalidate();
                }
                break;

            default:
                break;
        }

        // 이벤트 범위가 아닌곳을 클릭한 경우만 false를 리턴함
        return !super.onTouchEvent(event) && !IsValidEventFromRange ? false : true;
    }

    private void clearCirclePointer() {
        mRectaglePointers.clear();
    }

    /**
     * Delegates to getTouchedRectangle, which hit-tests area bodies and selects the area it finds.
     */
    private RectArea obtainTouchedCircle(final int xTouch, final int yTouch) {
        return getTouchedRectangle(xTouch, yTouch);
    }

    public void ClearRect() {
        mRectagles.clear();
    }

    /**
     * Tests only the selected area's corners, each as a 60 x 60 pixel box, 30 either side of the
     * corner. The order LEFTUP, LEFTBOTTOM, RIGHTUP, RIGHTBOTTOM decides which wins when boxes
     * overlap on a small area; Rect.contains includes the left and top edge but not the right and
     * bottom. Returns null when nothing is selected or no box holds the touch.
     */
    private MotionDrawingView.CirclePos TouchedSelectingCircle(final int xTouch, final int yTouch) {
        for (int i = 0; i < mRectagles.size(); i++) {
            RectArea Rectangle = mRectagles.get(i);
            if (selectRectPosition == Rectangle.nId) {
                if (new Rect(Rectangle.GetSelectingCirclePos(MotionDrawingView.CirclePos.LEFTUP).x - SelectionCircleRadiusSensorbility,
                        Rectangle.GetSelectingCirclePos(MotionDrawingView.CirclePos.LEFTUP).y - SelectionCircleRadiusSensorbility,
                        Rectangle.GetSelectingCirclePos(MotionDrawingView.CirclePos.LEFTUP).x + SelectionCircleRadiusSensorbility,
                        Rectangle.GetSelectingCirclePos(MotionDrawingView.CirclePos.LEFTUP).y + SelectionCircleRadiusSensorbility).contains(xTouch, yTouch)) {
                    return MotionDrawingView.CirclePos.LEFTUP;
                } else if (new Rect(
                        Rectangle.GetSelectingCirclePos(MotionDrawingView.CirclePos.LEFTBOTTOM).x - SelectionCircleRadiusSensorbility,
                        Rectangle.GetSelectingCirclePos(MotionDrawingView.CirclePos.LEFTBOTTOM).y - SelectionCircleRadiusSensorbility,
                        Rectangle.GetSelectingCirclePos(MotionDrawingView.CirclePos.LEFTBOTTOM).x + SelectionCircleRadiusSensorbility,
                        Rectangle.GetSelectingCirclePos(MotionDrawingView.CirclePos.LEFTBOTTOM).y + SelectionCircleRadiusSensorbility).contains(xTouch, yTouch)) {
                    return MotionDrawingView.CirclePos.LEFTBOTTOM;
                } else if (new Rect(
                        Rectangle.GetSelectingCirclePos(MotionDrawingView.CirclePos.RIGHTUP).x - SelectionCircleRadiusSensorbility,
                        Rectangle.GetSelectingCirclePos(MotionDrawingView.CirclePos.RIGHTUP).y - SelectionCircleRadiusSensorbility,
                        Rectangle.GetSelectingCirclePos(MotionDrawingView.CirclePos.RIGHTUP).x + SelectionCircleRadiusSensorbility,
                        Rectangle.GetSelectingCirclePos(MotionDrawingView.CirclePos.RIGHTUP).y + SelectionCircleRadiusSensorbility).contains(xTouch, yTouch)) {
                    return MotionDrawingView.CirclePos.RIGHTUP;
                } else if (new Rect(
                        Rectangle.GetSelectingCirclePos(
                                MotionDrawingView.CirclePos.RIGHTBOTTOM).x - SelectionCircleRadiusSensorbility,
                        Rectangle
                                .GetSelectingCirclePos(MotionDrawingView.CirclePos.RIGHTBOTTOM).y - SelectionCircleRadiusSensorbility,
                        Rectangle
                                .GetSelectingCirclePos(MotionDrawingView.CirclePos.RIGHTBOTTOM).x + SelectionCircleRadiusSensorbility,
                        Rectangle
                                .GetSelectingCirclePos(MotionDrawingView.CirclePos.RIGHTBOTTOM).y + SelectionCircleRadiusSensorbility).contains(xTouch, yTouch)) {
                    return MotionDrawingView.CirclePos.RIGHTBOTTOM;
                }
            }
        }

        return null;
    }

    /**
     * Scans Z levels from the top (size - 1) down, so where areas overlap the one drawn last wins;
     * unused areas are skipped. The first hit is selected and raised before it is returned.
     */
    private RectArea getTouchedRectangle(final int xTouch, final int yTouch) {
        for (int i = 0; i < mRectagles.size(); i++) {
            for (int j = 0; j < mRectagles.size(); j++) {
                if (mRectagles.get(j).GetZposition() == mRectagles.size() - 1 - i) {
                    RectArea R = mRectagles.get(j);
                    if (R.GetRectV().contains(xTouch, yTouch) && R.IsUse) {
                        this.setSelectRectPosition(R.nId);
                        SortZPostion();
                        return R;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Raises the selected area to the top Z and closes the gap: every area above its old Z drops
     * by one. Example: Z values 0,1,2,3 with the selection at Z 1 become 0,3,1,2. Needs a valid
     * selection, since get(-1) throws.
     */
    public void SortZPostion() {
        int ONum = mRectagles.get(selectRectPosition).GetZposition();//선택된 객체의 Z 순서
        for (int i = 0; i < mRectagles.size(); i++) {
            if (mRectagles.get(i).GetZposition() < ONum) {
                continue;
            }
            if (mRectagles.get(i).GetZposition() > ONum) {
                mRectagles.get(i).SetZpostion(mRectagles.get(i).GetZposition() - 1);
            } else {
                if (mRectagles.get(i).GetZposition() == ONum) {
                    mRectagles.get(i).SetZpostion(mRectagles.size() - 1);
                }
            }
        }
    }

    /**
     * Moves the selected rectangle to index 0 and keeps the others in their order. Afterwards each
     * nId is renumbered to its new list position and the selection follows to 0.
     */
    public void SortLayout() {
        ArrayList<RectArea> Adder = new ArrayList<>(RECT_LIMIT);

        Adder.add(mRectagles.get(selectRectPosition));

        for (int i = 0; i < mRectagles.size(); i++) {
            if (i != selectRectPosition) {
                Adder.add(mRectagles.get(i));
            }
        }
        // Z values are left alone, so drawing order is unchanged while list order and nId change.
        mRectagles = Adder;
        for (int i = 0; i < mRectagles.size(); i++)
            mRectagles.get(i).nId = i;
        // Set directly, so OnItemSelectListener is not told about the move to 0.
        selectRectPosition = 0;

    }

    @Override
    protected void onMeasure(final int widthMeasureSpec,
                             final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * One area on the grid. Its bounds are two inclusive cell corners, StartPosIndex (top-left)
     * and EndPosIndex (bottom-right), in column and row units; pixel values are computed from them
     * and the shared cell size on each call. As an inner class its constructor can change the
     * outer selection.
     */
    public class RectArea {
        private float centerX;
        private float centerY;
        private android.graphics.Point StartPosIndex;
        private android.graphics.Point EndPosIndex;
        private int xPos;
        private int posX;
        private int posY;
        private int FirstX;
        private int FirstY;
        /**
         * Drawing order: higher is drawn later and hit first; -1 until a constructor sets it.
         */
        private int Zpos = -1;

        /**
         * Matches list position when built by AddRectagleByMapData; stays -2 otherwise.
         */
        private int nId = -2;
        private boolean IsUse = false;
        private MRStatus status = MRStatus.NONE;

        /**
         * Per-cell map that seeds the bounds; one entry per cell at row * 23 + column.
         */
        private boolean[] mapData = new boolean[REGION_COL * REGION_ROW];
        int mColor;
        private int mMRId;
        private String mResionName;
        private int Sensivity;

        /**
         * 신규 RectAngle 추가시
         **/
        public RectArea(int startx, int starty, int h, int w, int postionId, int Color) {
            // Starts in use with the given Z and color; the seed cells at column 4, row 2 and
            // column 6, row 4 give bounds of columns 4..6 and rows 2..4, and nId keeps its default
            // of -2.
            Zpos = postionId;
            mColor = Color;
            IsUse = true;
            Arrays.fill(mapData, false);
            mapData[REGION_COL * 2 + 4] = true; //2,4
            mapData[REGION_COL * 4 + 6] = true; //4,6
            int StartIndex = 0, EndIndex = 0;
            boolean IsStartFinded = false;
            // First and last set cells in row-major order; for a solid block these are its
            // top-left and bottom-right corners.
            for (int i = 0; i < REGION_COL * REGION_ROW; i++) {
                if (mapData[i]) {
                    if (!IsStartFinded) {
                        StartIndex = i;
                        IsStartFinded = true;
                    }
                    EndIndex = i;
                }
            }

            StartPosIndex = GetPointByIndex(StartIndex);
            EndPosIndex = GetPointByIndex(EndIndex);

            // Pixel midpoint between the top-left corners of the start and end cells.
            centerX = (StartPosIndex.x * widthByCell + EndPosIndex.x * widthByCell) / 2;
            centerY = (StartPosIndex.y * heightByCell + EndPosIndex.y * heightByCell) / 2;
        }

        public RectArea(int mrid, boolean isuse, boolean[] mapdata, int Pos, int Color, String Name, int Sens) {
            mResionName = Name;
            mColor = Color;
            mMRId = mrid;
            IsUse = isuse;
            // An area built in use becomes the selection, so the outer listener is notified from
            // inside this constructor.
            if (isuse) {
                MotionDrawingView.this.setSelectRectPosition(Pos);
            }
            nId = Pos;
            Zpos = Pos;

            // An area in use takes its bounds from the given map, otherwise from the default seed
            // cells. A map with no set cell leaves both corners at index 0, a one-cell area at the
            // top-left.
            if (isuse)
                mapData = mapdata;
            else {
                Arrays.fill(mapData, false);
                mapData[REGION_COL * 2 + 4] = true;
                mapData[REGION_COL * 4 + 6] = true;
            }

            int StartIndex = 0, EndIndex = 0;
            boolean IsStartFinded = false;
            for (int i = 0; i < mapData.length; i++) {
                if (mapData[i]) {
                    if (!IsStartFinded) {
                        StartIndex = i;
                        IsStartFinded = true;
                    }
                    EndIndex = i;
                }
            }

            StartPosIndex = GetPointByIndex(StartIndex);
            EndPosIndex = GetPointByIndex(EndIndex);

            centerX = (StartPosIndex.x * widthByCell + EndPosIndex.x * widthByCell) / 2;
            centerY = (StartPosIndex.y * heightByCell + EndPosIndex.y * heightByCell) / 2;

            Sensivity = Sens;
        }

        public MRStatus getStatus() {
            // An area not in use reports DELETE whatever its stored status.
            if (!IsUse) {
                return MRStatus.DELETE;
            }
            return status;
        }

        public int GetMrid() {
            return mMRId;
        }

        public void SetNew() {
            //Default
            StartPosIndex.x = 7;
            StartPosIndex.y = 5;
            EndPosIndex.x = 15;
            EndPosIndex.y = 10;

            centerX = (StartPosIndex.x * widthByCell + EndPosIndex.x * widthByCell) / 2;
            centerY = (StartPosIndex.y * heightByCell + EndPosIndex.y * heightByCell) / 2;
        }

        public int GetZposition() {
            return Zpos;
        }

        public void SetZpostion(int Pos) {
            Zpos = Pos;
        }

        public boolean[] GetMapDataByBoolArray() {
            // 352 entries are 44 bytes of 8 bits, the size decodeData also returns; only cells
            // inside the inclusive bounds are set, and entries 345 to 351 stay false. Example:
            // bounds (7,5) to (15,10) set 9 x 6 = 54 cells.
            boolean[] returnValue = new boolean[352];
            for (int i = 0; i < 352; i++) {
                returnValue[i] = false;
            }

            for (int i = 0; i < REGION_ROW; i++) {
                for (int j = 0; j < REGION_COL; j++) {
                    if (StartPosIndex.x <= j && j <= EndPosIndex.x && StartPosIndex.y <= i && i <= EndPosIndex.y) {
                        returnValue[i * REGION_COL + j] = true;
                    }
                }
            }
            return returnValue;
        }

        public android.graphics.Point GetPointByIndex(int Index) {
            android.graphics.Point returnPoint = new android.graphics.Point();

            // Example: index 50 gives column 4, row 2.
            returnPoint.x = Index % REGION_COL;
            returnPoint.y = Index / REGION_COL;

            return returnPoint;
        }

        public boolean[] getEmptyDataByBooleanArray() {
            boolean[] returnArray = new boolean[352];
            Arrays.fill(returnArray, false);
            return returnArray;
        }

        public android.graphics.Point GetPointBytouch(int TouchX, int TouchY) {
            android.graphics.Point returnPoint = new android.graphics.Point();

            // Truncating division maps a pixel to its cell. A touch past the middle of the last
            // column or row is pinned to that last index; with 20-pixel cells x = 500 gives 25,
            // which becomes 22.
            returnPoint.x = (int) (TouchX / (float) widthByCell);
            returnPoint.y = (int) (TouchY / (float) heightByCell);

            if ((float) TouchY > ((float) heightByCell * (REGION_ROW - 1)) + (float) heightByCell / 2) {
                returnPoint.y = REGION_ROW - 1;
            }
            if ((float) TouchX > ((float) widthByCell * (REGION_COL - 1)) + (float) widthByCell / 2) {
                returnPoint.x = REGION_COL - 1;
            }

            return returnPoint;
        }

        public int GetColor() {
            return mColor;
        }

        public void SetSizeFromLetfUp(int xTouch, int yTouch) {
            android.graphics.Point p = GetPointBytouch(xTouch, yTouch);

            // Each edge moves only if it stays at least one cell before the opposite edge, so the
            // area never gets narrower or shorter than two cells. Example: with EndPosIndex.x at
            // 15, a touch in column 15 leaves x unchanged and column 14 gives a two-cell width.
            if (EndPosIndex.x - p.x >= 1)
                StartPosIndex.x = p.x;

            if (EndPosIndex.y - p.y >= 1)
                StartPosIndex.y = p.y;

            status = MRStatus.MOD;
            Timber.d("SetSizeFromLetfUp StartPosIndex :" + StartPosIndex.x + ", " + StartPosIndex.y + ", " + EndPosIndex.y + ", " + EndPosIndex.y);
        }

        public void SetSizeFromLetfDown(int xTouch, int yTouch) {
            android.graphics.Point p = GetPointBytouch(xTouch, yTouch);

            // Left and bottom edges, with the same two-cell minimum checked per axis.
            if (EndPosIndex.x - p.x >= 1)
                StartPosIndex.x = p.x;

            if (p.y - StartPosIndex.y >= 1)
                EndPosIndex.y = p.y;

            status = MRStatus.MOD;
            Timber.d("SetSizeFromLetfDown StartPosIndex :" + StartPosIndex.x + ", " + StartPosIndex.y + ", " + EndPosIndex.y + ", " + EndPosIndex.y);
        }

        public void SetSizeFromRightUp(int xTouch, int yTouch) {
            android.graphics.Point p = GetPointBytouch(xTouch, yTouch);

            // Top and right edges, with the two-cell minimum checked per axis.
            if (EndPosIndex.y - p.y >= 1)
                StartPosIndex.y = p.y;

            if (p.x - StartPosIndex.x >= 1)
                EndPosIndex.x = p.x;

            status = MRStatus.MOD;
            Timber.d("SetSizeFromRightUp StartPosIndex :" + StartPosIndex.x + ", " + StartPosIndex.y + ", " + EndPosIndex.y + ", " + EndPosIndex.y);
        }

        public void SetSizeFromRightDown(int xTouch, int yTouch) {
            android.graphics.Point p = GetPointBytouch(xTouch, yTouch);

            // Right and bottom edges, with the two-cell minimum checked per axis.
            if (p.y - StartPosIndex.y >= 1)
                EndPosIndex.y = p.y;

            if (p.x - StartPosIndex.x >= 1)
                EndPosIndex.x = p.x;

            status = MRStatus.MOD;
            Timber.d("SetSizeFromRightDown StartPosIndex :" + StartPosIndex.x + ", " + StartPosIndex.y + ", " + EndPosIndex.y + ", " + EndPosIndex.y);
        }


        public void SetPreviousPositon(int TouchedPosX, int TouchedPosY) {
            FirstX = TouchedPosX;
            FirstY = TouchedPosY;
        }

        /**
         * Moves the area so its center cell follows the touched cell while keeping its size. The
         * center cell is the integer mean of the corners and the shift is the touched cell minus
         * that; each axis moves only if the whole area stays on the grid. Example: corners (7,5)
         * to (15,10) have center (11,7), and a touch in cell (13,9) shifts them by (2,2) to (9,7)
         * to (17,12).
         */
        public void SetPosition(int TouchedPosX, int TouchedPosY) {
            status = MRStatus.MOD;

            centerX = TouchedPosX;
            centerY = TouchedPosY;

            int DiffX = (int) (centerX / (float) widthByCell);
            int DiffY = (int) (centerY / (float) heightByCell);


            int OriginCenterX = (StartPosIndex.x + EndPosIndex.x) / 2;
            int OriginCenterY = (StartPosIndex.y + EndPosIndex.y) / 2;

            DiffX = DiffX - OriginCenterX;
            DiffY = DiffY - OriginCenterY;

            if (StartPosIndex.x + DiffX >= 0)
            {
                if (EndPosIndex.x + DiffX < REGION_COL) {
                    StartPosIndex.x += DiffX;
                    EndPosIndex.x += DiffX;
                }
            }
            if (StartPosIndex.y + DiffY >= 0)
            {
                if (EndPosIndex.y + DiffY < REGION_ROW) {
                    StartPosIndex.y += DiffY;
                    EndPosIndex.y += DiffY;
                }
            }
            status = MRStatus.MOD;
            Timber.d("Diffx : " + DiffX + "Diffy :" + DiffY);
            Timber.d("GetRectV StartPosIndex :" + StartPosIndex.x + ", " + StartPosIndex.y + ", " + EndPosIndex.y + ", " + EndPosIndex.y);
        }


        public Rect GetRectV() {
            android.graphics.Rect Result = new android.graphics.Rect();
            Timber.d("StartPosIndex.x : " + StartPosIndex.x + "StartPosIndex.y :" + StartPosIndex.y + "EndPosIndex.x :" + EndPosIndex.x + "EndPosIndex.y :" + EndPosIndex.y);
            // Right and bottom are the far edges of the end cell, hence the + 1, so the bounds are
            // covered inclusively. Example: 20-pixel cells and columns 7..15 give left 140 and
            // right 320.
            Result.set((int) (StartPosIndex.x * widthByCell), (int) (StartPosIndex.y * heightByCell)
                    , (int) ((EndPosIndex.x + 1) * widthByCell), (int) ((EndPosIndex.y + 1) * heightByCell));
            return Result;
        }

        public android.graphics.Rect GetRectByMapData() {
            int left = 0, top = 0, right = 0, bottom = 0;
            boolean IsFirstPointDetect = false;
            // Reads 345 entries, so mapData must be at least that long; an all-false map gives
            // (0,0,0,0).
            for (int i = 0; i < REGION_COL * REGION_ROW; i++) {
                if (mapData[i]) {
                    if (!IsFirstPointDetect) {
                        left = i % REGION_COL;
                        top = i / REGION_COL;
                        IsFirstPointDetect = true;
                    }
                    right = i % REGION_COL;
                    bottom = i / REGION_COL;
                }
            }

            // Uses the top-left corners of the first and last set cells without the + 1 that
            // GetRectV adds, so a one-cell map gives an empty Rect.
            return new android.graphics.Rect((int) (left * widthByCell), (int) (top * heightByCell), (int) (right * widthByCell), (int) (bottom * heightByCell));
        }

        public boolean isAvailableMove() {
            // True only while the start corner leaves at least one free column and row at the left
            // and top.
            if (StartPosIndex.x > 0 && StartPosIndex.y > 0 &&
                    EndPosIndex.x < REGION_COL && EndPosIndex.y < REGION_ROW) {
                return true;
            }
            return false;
        }

        /**
         * Pixel corner for a handle, matching the corners of GetRectV; NONE gives (0,0).
         */
        public Point GetSelectingCirclePos(MotionDrawingView.CirclePos C) {
            Point P = new Point();
            switch (C) {

                case LEFTUP:
                    P.x = (int) (StartPosIndex.x * widthByCell);
                    P.y = (int) (StartPosIndex.y * heightByCell);

                    break;
                case LEFTBOTTOM:
                    P.x = (int) (StartPosIndex.x * widthByCell);
                    P.y = (int) ((EndPosIndex.y + 1) * heightByCell);
                    break;
                case RIGHTBOTTOM:
                    P.x = (int) ((EndPosIndex.x + 1) * widthByCell);
                    P.y = (int) ((EndPosIndex.y + 1) * heightByCell);
                    break;
                case RIGHTUP:
                    P.x = (int) ((EndPosIndex.x + 1) * widthByCell);
                    P.y = (int) (StartPosIndex.y * heightByCell);
                    break;
                default:
                    P.x = 0;
                    P.y = 0;
            }

            return P;
        }

        public boolean isUse() {
            return IsUse;
        }

        public String GetName() {
            return mResionName;
        }

        public int GetSensivity() {
            return Sensivity;
        }

        public void SetSensivity(int Sensivity) {
            this.Sensivity = Sensivity;
        }
    }

    private class Sort implements Comparator<RectArea> {
        @Override
        public int compare(RectArea first, RectArea second) {
            // Orders areas by ascending xPos through subtraction of the two values.
            return first.xPos - second.xPos;
        }
    }

    public enum CirclePos {
        LEFTUP, RIGHTUP, LEFTBOTTOM, RIGHTBOTTOM, NONE,
    }

    public enum Mode {
        MOVE, ZOOM, NONE
    }

    public enum MRStatus {
        NONE, MOD, DELETE, CREATE
    }

    public int getSelectedPos() {
        return selectRectPosition;
    }

    public void setSelectedPos(int Pos) {
        // Pos is a list position; its nId becomes the selection, which is then raised to the top
        // Z.
        this.setSelectRectPosition(mRectagles.get(Pos).nId);
        SortZPostion();
        this.invalidate();
    }

    /**
     * Marks the selected area unused with status DELETE while keeping it in the list, then selects
     * the last area still in use. The listener hears -1 and then each used index in turn: with
     * three used areas and 2 selected, it gets -1, 0, 1 and 1 stays selected. With none left the
     * selection stays -1 and no Z reorder runs.
     */
    public void SeSubRectalge() {
        if (selectRectPosition >= 0) {
            for (int i = 0; i < mRectagles.size(); i++) {
                if (mRectagles.get(i).nId == selectRectPosition) {
                    mRectagles.get(i).IsUse = false;
                    mRectagles.get(i).status = MRStatus.DELETE;
                }
            }
        }
        this.setSelectRectPosition(-1);
        for (int i = 0; i < mRectagles.size(); i++) {
            if (mRectagles.get(i).IsUse) {
                this.setSelectRectPosition(i);
            }
        }

        if (selectRectPosition >= 0)
            SortZPostion();

        this.invalidate();
    }

    public int GetMaxCount() {
        return RECT_LIMIT;
    }

    public MotionDrawingView.RectArea GetRectArea(int Pos) {
        return mRectagles.get(Pos);
    }

    public interface OnItemSelectListener {
        void onItemSelect(int selectedIndex);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnUpdateTouchTimeListener {
        void onTouch();
    }

    public void setOnUpdateTouchTimeListener(OnUpdateTouchTimeListener onUpdateTouchTimeListener) {
        this.onUpdateTouchTimeListener = onUpdateTouchTimeListener;
    }

    private void setSelectRectPosition(int selectRectPosition) {
        this.selectRectPosition = selectRectPosition;
        // Every change made through here notifies OnItemSelectListener, -1 included.
        if (onItemSelectListener != null) onItemSelectListener.onItemSelect(selectRectPosition);
    }

    /**
     * Unpacks bits high bit first: bit j of byte i becomes cell i * 8 + j, so a first byte of 0x80
     * sets cell 0 only and 0x01 sets cell 7 only. Cells stop at 345, so byte 43 contributes one
     * bit, while the result keeps 352 entries with the rest false.
     */
    public static boolean[] decodeData(String _beforeData) {
        byte[] beforeData = Converter.getBase64decode(_beforeData);

        boolean[] mapData = new boolean[352];
        for (int i = 0; i < 44; i++) {
            for (int j = 0; j < 8; j++) {
                if (i * 8 + j >= REGION_COL * REGION_ROW)
                    break;
                try {
                    // The 0x00FF mask drops the sign extension of the byte before the bit test.
                    mapData[i * 8 + j] = (0x00FF & (128 >> j) & beforeData[i]) > 0;
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }

        return mapData;
    }

    public static String encodeData(boolean[] mapData) {
        // Base64.DEFAULT inserts line breaks, so they are removed to give a single-line string.
        return Base64.encodeToString(Converter.toBytes(mapData), Base64.DEFAULT).replace("\n", "");
    }
}
