/*
 * Connection kinds, mapped one-to-one onto AvailableUrlType in both directions.
 */
package com.zennedex.egloo.core.model

enum class AvailableType {
    NONE,
    CLOUD,
    P2P_LOCAL,
    P2P_PUBLIC,
    P2P_EXTERNAL;

    /**
     * CLOUD maps to Vpn and each P2P kind maps to its URL kind. Because both whens are exhaustive
     * expressions, a new constant in either enum fails compilation until it is mapped here.
     */
    fun convertDirectAvailable(): AvailableUrlType {
        return when(this) {
            NONE -> {
                AvailableUrlType.None
            }
            CLOUD -> {
                AvailableUrlType.Vpn
            }
            P2P_LOCAL -> {
                AvailableUrlType.Local
            }
            P2P_PUBLIC -> {
                AvailableUrlType.Public
            }
            P2P_EXTERNAL -> {
                AvailableUrlType.External
            }
        }
    }

    companion object {
        /**
         * Inverse of convertDirectAvailable, so converting there and back returns the same
         * constant.
         */
        fun convertDirectAvailableToAvailableType(availble: AvailableUrlType): AvailableType {
            return when(availble) {
                AvailableUrlType.Local -> {
                    P2P_LOCAL
                }
                AvailableUrlType.Public -> {
                    P2P_PUBLIC
                }
                AvailableUrlType.External -> {
                    P2P_EXTERNAL
                }
                AvailableUrlType.Vpn -> {
                    CLOUD
                }
                AvailableUrlType.None -> {
                    NONE
                }
            }
        }
    }
}
