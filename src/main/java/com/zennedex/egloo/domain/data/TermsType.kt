/*
 * Selects one of two terms documents: service or privacy.
 */
package com.zennedex.egloo.domain.data

enum class TermsType {
    Service,
    Privacy
}
