/*
 * Makes every presenter a KoinComponent so it can resolve dependencies through Koin.
 */
package com.zennedex.egloo.page.base

import org.koin.core.KoinComponent

interface BasePresenter<T> : KoinComponent
