/*
 * Adds nothing to BaseActivity; screens such as NoticeActivity extend it unchanged.
 */
package com.zennedex.egloo.base;

public class EglooActivity extends BaseActivity {
}
