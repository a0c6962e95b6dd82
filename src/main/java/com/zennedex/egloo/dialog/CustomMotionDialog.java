/*
 * Shows a selector with motion, sound and push-bell checkboxes, seeded from a three-element
 * boolean array and read back through GetResult. Callers set the button listeners and the doorbell
 * flag first. onCreate then inflates the layout, binds the views, applies the stored state and
 * attaches guards that re-check a box whenever unchecking it would leave no visible box checked.
 * The doorbell flag decides whether sound or push bell is the box that is hidden and forced off.
 * GetResult copies the live checkbox states back into the same array the dialog was seeded with.
 */
package com.zennedex.egloo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennedex.egloo.R;
import com.zennedex.egloo.model.Code;

public class CustomMotionDialog extends android.app.Dialog
{
    private Context mContext;

    @BindView(R.id.checkbox_motion)
    CheckBox mCBMotion;

    @BindView(R.id.checkbox_sound)
    CheckBox mCBSound;

    @BindView(R.id.space_sound)
    Space mSpaceSound;

    @BindView(R.id.checkbox_push_bell)
    CheckBox mCBPushBell;


    @BindView(R.id.space_push_bell)
    Space mSpacePushBell;

    @BindView(R.id.btn_cancel)
    Button mButtonCancel;

    @BindView(R.id.btn_change)
    Button mButtonOK;


    private View.OnClickListener mCancelClickListener = null;
    private View.OnClickListener mOKClickListener = null;
    private Code.EVENT_TYPE rtn = Code.EVENT_TYPE.BOTH;
    /**
     * Index 0 is motion, 1 is sound and 2 is push bell. The EVENT_TYPE constructor leaves this
     * all-false default, so on that path every box starts unchecked.
     */
    private boolean[] mChkCheckStateArr = new boolean[]{false,false,false};
    /**
     * Read only in onCreate, so SetIsDoorbell takes effect only when it is called before the
     * dialog is first shown.
     */
    private boolean mIsDoorbell = false;

    public CustomMotionDialog(Context context, Code.EVENT_TYPE type)
    {
        super(context);

        mContext = context;

        rtn = type;
    }

    public CustomMotionDialog(Context context, boolean[] typeArr)
    {
        super(context);

        mContext = context;

        // The caller's array itself is kept, not a copy, so GetResult later overwrites the
        // caller's values in place. It must hold at least three elements or the index reads in
        // onCreate fail.
        mChkCheckStateArr = typeArr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //다이얼로그에 타이틀 바를 없애기 위한 플래그
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(R.layout.dialog_custom_motion_selector);

        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // Listeners are attached only here, so CustomSetOKButton and CustomSetCancelButton must be
        // called before the first show.
        if ( mCancelClickListener != null )
        {
            mButtonCancel.setOnClickListener(mCancelClickListener);
        }

        if ( mOKClickListener != null )
        {
            mButtonOK.setOnClickListener(mOKClickListener);
        }

        // Checkbox Setting
        if (  mChkCheckStateArr[0] ) mCBMotion.setChecked(true);
        mCBMotion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking motion is undone when no other counted box is still checked. Example:
                // push bell hidden, sound off, user unchecks motion; the else branch sees sound
                // unchecked and re-checks motion. That fires this listener again with true, which
                // does nothing.
                if ( !isChecked )
                {
                    // Push bell counts only while visible. Its visibility is settled at the end of
                    // onCreate, before any user click.
                    if ( mCBPushBell.getVisibility() == View.VISIBLE )
                    {
                        if ( !mCBSound.isChecked() && !mCBPushBell.isChecked() )
                        {
                            mCBMotion.setChecked(true);
                        }
                    }
                    else
                    {
                        if ( !mCBSound.isChecked() )
                        {
                            mCBMotion.setChecked(true);
                        }
                    }

                }
            }
        });

        if (  mChkCheckStateArr[1] ) mCBSound.setChecked(true);
        mCBSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard for sound, counting motion and, while it is visible, push bell.
                if ( !isChecked )
                {
                    if ( mCBPushBell.getVisibility() == View.VISIBLE )
                    {
                        if ( !mCBMotion.isChecked() && !mCBPushBell.isChecked()  )
                        {
                            mCBSound.setChecked(true);
                        }
                    }
                    else
                    {
                        if ( !mCBMotion.isChecked() )
                        {
                            mCBSound.setChecked(true);
                        }
                    }

                }
            }
        });

        if (  mChkCheckStateArr[2] ) mCBPushBell.setChecked(true);
        mCBPushBell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This guard ignores visibility, because the case where push bell is hidden
                // removes this listener at the end of onCreate.
                if ( !isChecked )
                {
                    if ( !mCBMotion.isChecked() && !mCBSound.isChecked() )
                    {
                        mCBPushBell.setChecked(true);
                    }
                }
            }
        });

        // Runs after the listeners are attached, so the guard of the hidden box is removed
        // before it is unchecked.
        if ( mIsDoorbell ) {
            mCBSound.setVisibility(View.GONE);
            mCBSound.setOnCheckedChangeListener(null);
            mCBSound.setChecked(false);
            mSpaceSound.setVisibility(View.GONE);

            mCBPushBell.setVisibility(View.VISIBLE);
        } else {
            mCBPushBell.setVisibility(View.GONE);
            mSpacePushBell.setVisibility(View.GONE);
            // The push-bell guard is removed first so the hidden box stays unchecked.
            mCBPushBell.setOnCheckedChangeListener(null);
            mCBPushBell.setChecked(false);
        }
    }


    /**
     * Only stores the listener for onCreate, so a call made after the first show does not reach
     * the button.
     */
    public void CustomSetOKButton(int message, View.OnClickListener OKlistener)
    {
        mOKClickListener = OKlistener;
    }

    public void CustomSetCancelButton(int message, View.OnClickListener Cancellistener)
    {
        mCancelClickListener = Cancellistener;
    }


    /**
     * Reads the live checkboxes, so it must be called after onCreate has bound them. It returns
     * the same array instance held since construction, overwritten in place.
     */
    public boolean[] GetResult()
    {
        mChkCheckStateArr[0] = mCBMotion.isChecked();
        mChkCheckStateArr[1] = mCBSound.isChecked();
        mChkCheckStateArr[2] = mCBPushBell.isChecked();

        return  mChkCheckStateArr;
    }


    @Override
    protected void onStop()
    {
        super.onStop();
    }

    public void SetIsDoorbell(boolean isDoorbell) {
        mIsDoorbell = isDoorbell;
    }
}
