package com.zennedex.egloo.libwidget.base.viewpager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

//동적으로 View 추가 및 삭제 가능 (별다른 처리 없이 add, addAll, clear 사용)
class SimpleViewStatePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * List order is page order; getItem indexes it directly, so i must be below getCount.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    override fun getItem(i: Int): Fragment {
        return fragmentList[i]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    fun add(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    fun addAll(fragList: List<Fragment>) {
        fragmentList.addAll(fragList)
    }

    /**
     * Callers must call notifyDataSetChanged after changing the list; getItemPosition then
     * rebuilds every page.
     */
    fun clear() {
        fragmentList.clear()
    }

    //항상 POSITION_NONE을 반환해 데이터 변경 시 페이지를 다시 생성
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
