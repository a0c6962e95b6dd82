package com.zennedex.egloo.setup.device.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zennedex.egloo.core.model.CommonRequest;
import com.zennedex.egloo.core.model.CommonResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Draws one day's schedule as a horizontal bar, one segment per item, coloured by recMode. setData
 * must run before addItem, replaceItem or removeItem, because the item list is null until then.
 */
public class SetupScheduleBarView extends View {
    /**
     *  Schedule settings 를 표시하는 bar view.
     *
     */

    // 하루에 대한 millisecond
    private static final long ONE_DAY_TIME_MILLIS = 24*60*60*1000;

    /**
     * recMode 별 Paint. 미리 만들어서 재사용한다.
     *     "off_rec" -> recMode 가 비어 있을 때
     *     "default" -> PAINT_MAP 에 없는 recMode 일 때
     */
    private static final HashMap<String, Paint> PAINT_MAP = new HashMap<>();

    /**
     *  요일과 index ( MON = 0 ~ SUN = 6 )
     */
    public enum DAY_OF_WEEK{
        /**
         * Monday comes first, and the indexes run 0 to 6.
         */
        MON(0), TUE(1), WED(2), THU(3), FRI(4), SAT(5), SUN(6);
        int index;

        DAY_OF_WEEK(int index) {
            this.index = index;
        }
        public int getIndex() {
            return index;
        }
    }
    static class Item{
        private String start;
        private String stop;
        private long startTime;
        private long stopTime;
        private String recMode;
        private String pushMode;
        /**
         * The constructor stores both the strings and the millis as given, so callers must pass
         * matching pairs. Only setStart and setStop recompute the millis from the string.
         */
        public Item(String start, String stop, long startTime, long endTime, String recMode, String pushMode) {
            this.start = start;
            this.stop = stop;
            this.startTime = startTime;
            this.stopTime = endTime;
            this.recMode = recMode;
            this.pushMode = pushMode;
        }
        public String getStart() {
            return start;
        }
        public void setStart(String start) {
            this.start = start;
            this.startTime = CommonResponse.ScheduleItem.Companion.convertScheduleTimeStrToMillis(start);
        }
        public String getStop() {
            return stop;
        }
        public void setStop(String stop) {
            this.stop = stop;
            this.stopTime = CommonResponse.ScheduleItem.Companion.convertScheduleTimeStrToMillis(stop);
        }
        public void setRecMode(String recMode) {
            this.recMode = recMode;
        }
        public void setPushMode(String pushMode) {
            this.pushMode = pushMode;
        }
        public long getStartTime() {
            return startTime;
        }
        public long getStopTime() {
            return stopTime;
        }
        public String getRecMode() {
            return recMode;
        }
        public String getPushMode() {
            return pushMode;
        }
        /* Item <-> CommonResponse.ScheduleItem 왔다갔다 하기 위한 function,  */
        static public Item convertScheduleItemToItem(CommonResponse.ScheduleItem scheduleItem){
            return new Item(scheduleItem.getStart(), scheduleItem.getStop(), scheduleItem.getStartTime(), scheduleItem.getStopTime(), scheduleItem.getRecMode(), scheduleItem.getPushMode());
        }
        /* Item 의 복사본 생성 */
        static public Item copyTo(Item item){
            // Strings are immutable, so the copy shares nothing with the source that could change.
            return new Item(item.getStart(), item.getStop(), item.getStartTime(), item.getStopTime(), item.getRecMode(), item.getPushMode());
        }
        /* 하루 전체 ( 0000 ~ 2400 ) 이고 recMode, pushMode 가 없는 Item */
        static public Item empty(){
            return convertScheduleItemToItem(new CommonResponse.ScheduleItem("0000", "2400", null, null));
        }
        /* Item <-> CommonRequest.ScheduleItem 왔다갔다 하기 위한 function,  */
        static public CommonRequest.ScheduleItem convertItemToScheduleItem(Item item){
            return new CommonRequest.ScheduleItem(item.start, item.stop, item.recMode, item.pushMode);
        }
        /* Item List <-> CommonResponse.ScheduleItem List 왔다갔다 하기 위한 function,  */
        static public List<Item> convertScheduleItemsToItems(List<CommonResponse.ScheduleItem> scheduleItems){
            List<Item> itemList = new ArrayList<Item>();
            // A null list gives an empty list instead of throwing.
            if(scheduleItems==null)
                return itemList;
            for(CommonResponse.ScheduleItem scheduleItem : scheduleItems)
                itemList.add(convertScheduleItemToItem(scheduleItem));
            return itemList;
        }
        /* Item List <-> CommonRequest.ScheduleItem List 왔다갔다 하기 위한 function,  */
        static public List<CommonRequest.ScheduleItem> convertItemsToScheduleItems(List<Item> items){
            List<CommonRequest.ScheduleItem> scheduleItems = new ArrayList<CommonRequest.ScheduleItem>();
            if(items==null)
                return scheduleItems;
            for(Item item : items)
                scheduleItems.add(convertItemToScheduleItem(item));
            return scheduleItems;
        }
    }

    /* 각종 설정 함수 실행결과 */
    public enum RESULT{
        /**
         * INVALID means stop is not after start. DUPLICATE means the range overlaps an existing
         * item. SUCCEED means the list changed and a redraw was requested.
         */
        INVALID,
        DUPLICATE,
        SUCCEED
    }

    private List<Item> mScheduleItems;
    private DAY_OF_WEEK mDayOfWeek;

    static {
        // default
        Paint defaultPaint = new Paint();
        defaultPaint.setColor(Color.parseColor("#00A2D9"));
        defaultPaint.setStyle(Paint.Style.FILL);
        // Lines are drawn at y = 0 with the stroke centred on that line, so only the lower 50 px
        // of this 100 px width fall inside the view.
        defaultPaint.setStrokeWidth(100);
        PAINT_MAP.put("default", defaultPaint);
        // off
        Paint offPaint = new Paint();
        offPaint.setColor(Color.parseColor("#D5E7F1"));
        offPaint.setStyle(Paint.Style.FILL);
        offPaint.setStrokeWidth(100);
        PAINT_MAP.put("off", offPaint);
        // event
        Paint eventPaint = new Paint();
        eventPaint.setColor(Color.parseColor("#FF7F00"));
        eventPaint.setStyle(Paint.Style.FILL);
        eventPaint.setStrokeWidth(100);
        PAINT_MAP.put("event", eventPaint);
        // off_rec
        Paint offrecPaint = new Paint();
        offrecPaint.setColor(Color.parseColor("#AAAAAA"));
        offrecPaint.setStyle(Paint.Style.FILL);
        offrecPaint.setStrokeWidth(100);
        PAINT_MAP.put("off_rec", offrecPaint);
        // sleep
        Paint sleepPaint = new Paint();
        sleepPaint.setColor(Color.parseColor("#00FF00"));
        sleepPaint.setStyle(Paint.Style.FILL);
        sleepPaint.setStrokeWidth(100);
        PAINT_MAP.put("sleep", sleepPaint);
    }
    public SetupScheduleBarView(Context context) {
        super(context);
    }
    public SetupScheduleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SetupScheduleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     *  요일과 schedule item 목록을 설정하고 다시 그린다.
     */
    public void setData(DAY_OF_WEEK dayOfWeek, List<Item> items) {
        this.mDayOfWeek = dayOfWeek;
        // Copies into a fresh list so later changes to the caller's list do not alter the bar. The
        // Item objects themselves are still shared. A null list throws here.
        mScheduleItems = new ArrayList<>();
        mScheduleItems.addAll(items);
        invalidate();
    }

    /**
     *  window focus 가 바뀔 때마다 호출.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before setData.
        if(mScheduleItems == null)
            return;
        // 가로로 한줄만 그려줌.
        // 가로길이를 one day time millis로 나눔 ( width가 millis 비율이 어떻게 되는지 알려줌 )
        float ratio = getWidth() / (float)ONE_DAY_TIME_MILLIS;
        // Ratio converts millis to pixels. With a width of 1080 px the ratio is 1080 / 86,400,000
        // = 0.0000125, so a startTime of 21,600,000 ms (a quarter day) lands at x = 270.
        float startX, endX;
        Paint paint;
        int size = mScheduleItems.size();
        // Item size 만큼 반복문 돈다.
        for(int i=0; i<size; i++) {
            Item item = mScheduleItems.get(i);
            // 녹화 설정 타입에 따른 페인트를 지정
            String recMode = item.getRecMode();
            // 미리 생성해놓은 PAINT_MAP에서 recMode에 따른 paint를 얻어옴
            if(recMode!=null && !recMode.isEmpty()) {
                // An unknown recMode gives null here and falls back to "default" below.
                paint = PAINT_MAP.get(recMode);
            } else {
                paint = PAINT_MAP.get("off_rec"); // recMode 가 없으면 off_rec
            }
            if(paint == null) {
                paint = PAINT_MAP.get("default"); // PAINT_MAP 에 없는 recMode 면 default
            }
            // paint객체가 있다면,
            if(paint!=null) {
                startX = item.getStartTime() * ratio; // 시작 시간을 x 좌표로 변환
                endX = item.getStopTime() * ratio;    // 종료 시간을 x 좌표로 변환
                // Segments are drawn in list order, so where two overlap the later one is painted
                // on top.
                canvas.drawLine(startX, 0, endX, 0, paint); // ( start X, 0 ) ~ ( endX, 0 )
            }
        }
        // 다시 disp.
        invalidate();
    }
    /**
     * event schedule 을 삭제할 때
     * - mScheduleItems List에서 item.getStart()와 같은 시작시간인 item을 삭제
     */
    public void removeItem(Item item) {
        // Matches by start string only and takes the first hit. Stop and modes are ignored. If
        // nothing matches, the list is unchanged but the view still redraws.
        int removeIndex = -1;
        int size = mScheduleItems.size();
        // size(Item size) 만큼 반복
        for(int i=0; i<size; i++) {
            // removeItem의 start 시간이 mScheduleItems의 item의 start 시간와 같은 item 찾기.
            if(Objects.equals(item.getStart(), mScheduleItems.get(i).getStart())) {
                removeIndex = i;
                break;
            }
        }
        if(removeIndex != -1) {
            // 찾았으면, 삭제 ( removeIndex: start time 매치 item의 index )
            mScheduleItems.remove(removeIndex);
        }
        invalidate();
    }

    /**
     * event schedule 을 변경할 때
     * - mScheduleItems List에서 origin.getStart()와 같은 item을 빼고, replace가 나머지 item과 겹치는게 없어야함.
     */
    public RESULT replaceItem(Item origin, Item replace) {
        int originIndex = -1;
        int size = mScheduleItems.size();
        // size(Item size) 만큼 반복
        for(int i=0; i<size; i++) {
            // origin(선택된 Item) start 시간이 mScheduleItems의 item의 start 시간와 같은 item 찾기
            if (Objects.equals(origin.getStart(), mScheduleItems.get(i).getStart())) {
                originIndex = i;
                break;
            }
        }
        // 선택된 Item을 먼저 리스트에서 뺀다.
        if(originIndex!=-1) {
            // The origin is removed before the checks so replace is not compared with its own old
            // slot. Moving 0900–1200 to 1000–1300 would otherwise come back DUPLICATE.
            mScheduleItems.remove(originIndex);
        }

        // 잘못된 값이 들어오면 원래 item을 리스트에 다시 넣어준다.
        if(checkInvalidItem(replace)) {
            // On failure the passed origin object goes back into the list, and sorting restores
            // the order.
            mScheduleItems.add(origin);
            // Sorting compares start strings, so every start must be non-null. Fixed-width strings
            // such as "0930" sort in time order.
            Collections.sort(mScheduleItems, (o1, o2) -> o1.getStart().compareTo(o2.getStart()));
            return RESULT.INVALID;
        }
        // 다른 item과 겹치면 원래 item을 리스트에 다시 넣어준다.
        else if(checkDuplicate(replace)) {
            mScheduleItems.add(origin);
            Collections.sort(mScheduleItems, (o1, o2) -> o1.getStart().compareTo(o2.getStart()));
            return RESULT.DUPLICATE;
        }
        // 정상 적으로 최종 item을 리스트에 넣어주고 invalidate.
        else {
            mScheduleItems.add(replace);
            Collections.sort(mScheduleItems, (o1, o2) -> o1.getStart().compareTo(o2.getStart()));
            invalidate();
            return RESULT.SUCCEED;
        }
    }

    /**
     * event schedule을 추가할 때
     * 기존의 event schedule 과 겹치지 않는지 검사한다. 겹치면 추가하지 않는다.
     *     1. ( validate 체크 ) stopTime <= startTime -> INVALID
     *     2. ( duplicated 체크 ) 기존 item과 시간이 겹치는지 확인 -> DUPLICATE
     */
    public RESULT addItem(Item scheduleItem) {
        RESULT result = RESULT.INVALID;
        // item이 잘못됬을 경우.
        if(checkInvalidItem(scheduleItem)) {
            return result;
        }
        // 기존 item과 겹칠 경우.
        if(checkDuplicate(scheduleItem)) {
            return RESULT.DUPLICATE;
        }
        // item add
        mScheduleItems.add(scheduleItem);
        Collections.sort(mScheduleItems, (o1, o2) -> o1.getStart().compareTo(o2.getStart()));
        invalidate();
        return RESULT.SUCCEED;
    }

    public DAY_OF_WEEK getDayOfWeek() {
        return mDayOfWeek;
    }
    /**
     * Returns the live list. Changes made through it affect drawing and skip the overlap checks.
     */
    public List<Item> getItems() {
        return mScheduleItems;
    }

    /******************************************************************************
     *
     *   Local functions
     *
     ******************************************************************************/
    // 잘못된 값
    private boolean checkInvalidItem(Item scheduleItem) {
        // Rejects zero-length ranges and reversed ranges, for example start 1200 with stop 0900.
        if(scheduleItem.getStopTime() <= scheduleItem.getStartTime()) {
            return true;
        }
        return false;
    }
    // 미리 추가된 item과 비교해서 item이 겹치는 경우가 있는지 검색
    private boolean checkDuplicate(Item scheduleItem) {
        int size = mScheduleItems.size();
        if(size==0) // 비어 있으면 겹칠 item이 없다.
            return false;
        long start = scheduleItem.getStartTime();
        long stop = scheduleItem.getStopTime();
        // Ranges are treated as half-open [start, stop). An item ending at 1200 and another
        // starting at 1200 do not overlap.
        for(int i=0; i<size; i++) {
            Item item =mScheduleItems.get(i);
            long itemStartTime = item.getStartTime();
            long itemStopTime = item.getStopTime();
            /*
                각각 내) start, stop     외) itemStartTime, itemStopTime
                [형태1] start 가 겹치나
                    itemStartTime ( 외 ) <= start ( 내 ) < itemStopTime ( 외 )
                [형태2] stop 이 겹치나
                    itemStartTime ( 외 ) < stop ( 내 ) <= itemStopTime ( 외 )
                [형태3] 내 item 이 외 item 을 감싸나
                    start ( 내 ) <= itemStartTime ( 외 ) && stop ( 내 ) >= itemStopTime ( 외 )
                하나라도 true 면 return true ( 겹치는 item )
            */
            if( (start>=itemStartTime && start<itemStopTime) ||
                    (stop>itemStartTime && stop<=itemStopTime) ||
                    (start<=itemStartTime && stop>=itemStopTime) ) {
                // The third test catches a new item that fully encloses an existing one, which the
                // first two tests miss. Identical ranges are already caught by the first test.
                return true;
            }
        }
        return false;
    }
}
