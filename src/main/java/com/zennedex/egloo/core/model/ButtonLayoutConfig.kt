/*
 * Stores one camera's button layout, keyed by email and camId, as two ordered lists: buttons shown
 * and buttons set aside as not used. init adds buttons and setup only removes them, so init runs
 * first; calling init again after setup would bring back buttons that setup removed. The UI edits
 * the lists through get, remove and add, which take a group and an index, and reads copies through
 * getDisplayLayout and getNotUsedLayout. writeToParcel writes email, camId, then a count and the
 * enum names for each list, and Creator reads them back in that same order.
 */
package com.zennedex.egloo.core.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

/**
 * The two groups are var so that setOldData can replace them with lists built from legacy data.
 */
data class ButtonLayoutConfig(
    val email: String,
    val camId: Int,
    var displayGroup: MutableList<FuncButtonType>,
    var notUsedGroup: MutableList<FuncButtonType>,
) : Parcelable {
    /**
     * Parcels store these constants by name and read them back with valueOf, so renaming a
     * constant breaks reading of parcels written under the old name.
     */
    enum class FuncButtonType {
        MOTION, SNAPSHOT, SOUND, TALK, LIVE_RECORD, CLIP,
        CONTACTS, EVENT_SETUP, EVENT, BABY_MODE,
        AI_MODE, DIRECT_MODE, PT, TEMP, SIREN, DOORLOCK
    }

    enum class FuncButtonMode {
        VIEWER_CONTROL, CONFIG
    }

    enum class FuncButtonGroup {
        DISPLAY,
        NOT_USED
    }

    /**
     * Counts every entry in both lists, so a type present twice is counted twice.
     */
    fun getSize(): Int {
        return getDisplayGroupSize() + getNotUsedGroupSize()
    }

    fun getDisplayGroupSize(): Int {
        return displayGroup.count()
    }

    fun getNotUsedGroupSize(): Int {
        return notUsedGroup.count()
    }

    // Converts the legacy text-based layout; folder buttons are appended to the display group
    private fun setOldData(savedData: Map<String, LinkedList<String>>) {
        // A single unknown string makes convertTextToButtonType throw before either group is
        // assigned, so a failed conversion leaves both groups unchanged. Keys other than the three
        // read below are converted but then ignored.
        val oldDataButtonType = HashMap<String, LinkedList<FuncButtonType>>()

        for ((key, value) in savedData) {
            val buttonTypeList = LinkedList<FuncButtonType>()
            for (i in 0 until value.size) {
                buttonTypeList.add(convertTextToButtonType(value[i]))
            }
            oldDataButtonType[key] = buttonTypeList
        }

        // Folder buttons follow the display buttons, for example DISPLAY [SNAPSHOT, TALK] plus
        // FOLDER [CLIP] gives [SNAPSHOT, TALK, CLIP]. A missing key adds nothing.
        displayGroup = ((oldDataButtonType["BUTTON_LAYOUT_DISPLAY"]?.toMutableList() ?: mutableListOf())
                + (oldDataButtonType["BUTTON_LAYOUT_FOLDER"]?.toMutableList() ?: mutableListOf())).toMutableList()
        notUsedGroup = oldDataButtonType["BUTTON_LAYOUT_NOT_USED"] ?: mutableListOf()
    }

    /**
     * With null oldData the current lists are kept and only missing defaults are added.
     */
    fun init(isDoorbell: Boolean, oldData: Map<String, LinkedList<String>>?) {
        if (oldData != null) {
            try {
                setOldData(oldData)
            } catch (e: Exception) {
                // When legacy data cannot be converted, the groups are cleared so that the
                // defaults below rebuild a complete layout.
                displayGroup = mutableListOf()
                notUsedGroup = mutableListOf()
            }
        }

        // Each missing default is appended to displayGroup in this order. A type already in either
        // list keeps its position, so a button the user hid stays hidden. Doorbells get MOTION and
        // DOORLOCK, and skip EVENT_SETUP, BABY_MODE, AI_MODE, DIRECT_MODE, PT and TEMP.
        if (!isDoorbell) {
            addButtonIfNotExist(FuncButtonType.SNAPSHOT)
            addButtonIfNotExist(FuncButtonType.SOUND)
            addButtonIfNotExist(FuncButtonType.TALK)
            addButtonIfNotExist(FuncButtonType.LIVE_RECORD)

            addButtonIfNotExist(FuncButtonType.EVENT_SETUP)
            addButtonIfNotExist(FuncButtonType.CLIP)
            addButtonIfNotExist(FuncButtonType.SIREN)
            addButtonIfNotExist(FuncButtonType.CONTACTS)
            addButtonIfNotExist(FuncButtonType.EVENT)
            addButtonIfNotExist(FuncButtonType.BABY_MODE)
            addButtonIfNotExist(FuncButtonType.AI_MODE)
            addButtonIfNotExist(FuncButtonType.DIRECT_MODE)

            addButtonIfNotExist(FuncButtonType.PT)
            addButtonIfNotExist(FuncButtonType.TEMP)
        } else {
            addButtonIfNotExist(FuncButtonType.SNAPSHOT)
            addButtonIfNotExist(FuncButtonType.SOUND)
            addButtonIfNotExist(FuncButtonType.TALK)
            addButtonIfNotExist(FuncButtonType.LIVE_RECORD)

            addButtonIfNotExist(FuncButtonType.MOTION)
            addButtonIfNotExist(FuncButtonType.CLIP)
            addButtonIfNotExist(FuncButtonType.SIREN)
            addButtonIfNotExist(FuncButtonType.CONTACTS)
            addButtonIfNotExist(FuncButtonType.EVENT)
            addButtonIfNotExist(FuncButtonType.DOORLOCK)
        }
    }

    fun setup(mode: FuncButtonMode, device: Device) {
        // Hardware capability checks run in both modes. A removed button is dropped from whichever
        // group holds it and is not added back.
        if (!device.workThermoHumidity) removeButton(FuncButtonType.TEMP)
        if (!device.workPt) removeButton(FuncButtonType.PT)

        // In CONFIG mode only the capability checks above apply.
        if (mode == FuncButtonMode.VIEWER_CONTROL) {
            if (device.typeCode == Device.TypeCode.P2P) {
                removeButton(FuncButtonType.EVENT)
                removeButton(FuncButtonType.AI_MODE)
            }
            // Any sharedAuth other than OWNER or FAMILY loses these control buttons.
            if (device.sharedAuth != SharedAuth.OWNER && device.sharedAuth != SharedAuth.FAMILY)
            {
                removeButton(FuncButtonType.EVENT_SETUP)
                removeButton(FuncButtonType.MOTION)
                removeButton(FuncButtonType.SIREN)
                removeButton(FuncButtonType.CONTACTS)
                removeButton(FuncButtonType.BABY_MODE)
                removeButton(FuncButtonType.PT)
                removeButton(FuncButtonType.TEMP)
                removeButton(FuncButtonType.DOORLOCK)
            }
        }
    }

    private fun addButtonIfNotExist(buttonType: FuncButtonType) {
        // Both groups are checked so that a type is never placed in both during init.
        if (!displayGroup.contains(buttonType) && !notUsedGroup.contains(buttonType) ) {
            displayGroup.add(buttonType)
        }
    }

    /**
     * MutableList.remove drops only the first matching entry in each list, and a type that is
     * absent is a no-op.
     */
    private fun removeButton(buttonType: FuncButtonType) {
        displayGroup.remove(buttonType)
        notUsedGroup.remove(buttonType)
    }

    private fun convertTextToButtonType(text: String): FuncButtonType {
        // Maps the legacy text names to enum values. Any other text throws
        // IllegalArgumentException, which init catches.
        return when (text) {
            "BUTTON_FNC_SNAPSHOT" -> FuncButtonType.SNAPSHOT
            "BUTTON_FNC_AI" -> FuncButtonType.AI_MODE
            "BUTTON_FNC_PT" -> FuncButtonType.PT
            "BUTTON_FNC_DOORLOCK" -> FuncButtonType.DOORLOCK
            "BUTTON_FNC_EVENT_SETUP" -> FuncButtonType.EVENT_SETUP
            "BUTTON_FNC_MOTION" -> FuncButtonType.MOTION
            "BUTTON_FNC_BABY_MODE" -> FuncButtonType.BABY_MODE
            "BUTTON_FNC_LIVE_RECORD" -> FuncButtonType.LIVE_RECORD
            "BUTTON_FNC_CONTACTS" -> FuncButtonType.CONTACTS
            "BUTTON_FNC_CLIP" -> FuncButtonType.CLIP
            "BUTTON_FNC_TALK" -> FuncButtonType.TALK
            "BUTTON_FNC_TEMP" -> FuncButtonType.TEMP
            "BUTTON_FNC_NOT_USED_LIVE_CLOUD" -> FuncButtonType.DIRECT_MODE
            "BUTTON_FNC_EVENT" -> FuncButtonType.EVENT
            "BUTTON_FNC_SIREN" -> FuncButtonType.SIREN
            "BUTTON_FNC_SOUND" -> FuncButtonType.SOUND
            else -> throw IllegalArgumentException("Invalid button type")
        }
    }

    /**
     * Returns a copy, so later edits to the config do not change the returned list, and edits to
     * the list do not change the config.
     */
    fun getDisplayLayout(): List<FuncButtonType> {
        return displayGroup.toList()
    }

    fun getNotUsedLayout(): List<FuncButtonType> {
        return notUsedGroup.toList()
    }

    /**
     * An index outside the list returns null instead of throwing.
     */
    operator fun get(group: FuncButtonGroup, index: Int): FuncButtonType? {
        return when (group) {
            FuncButtonGroup.DISPLAY -> {
                displayGroup.getOrNull(index)
            }
            FuncButtonGroup.NOT_USED -> {
                notUsedGroup.getOrNull(index)
            }
        }
    }

    /**
     * Removes the first occurrence of type from the chosen group only.
     */
    fun remove(group: FuncButtonGroup, type: FuncButtonType) {
        when (group) {
            FuncButtonGroup.DISPLAY -> {
                displayGroup.remove(type)
            }
            FuncButtonGroup.NOT_USED -> {
                notUsedGroup.remove(type)
            }
        }
    }

    fun add(group: FuncButtonGroup, type: FuncButtonType, index: Int) {
        when (group) {
            FuncButtonGroup.DISPLAY -> {
                // An index at or past the end appends, for example a size of 3 with index 5 puts
                // the type at position 3. Nothing prevents a type from being added twice.
                if (getDisplayGroupSize() > index) {
                    displayGroup.add(index, type)
                } else {
                    displayGroup.add(type)
                }
            }
            FuncButtonGroup.NOT_USED -> {
                if (getNotUsedGroupSize() > index) {
                    notUsedGroup.add(index, type)
                } else {
                    notUsedGroup.add(type)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeInt(camId)
        dest.writeInt(displayGroup.size)
        for (item in displayGroup) {
            dest.writeString(item.name)
        }
        dest.writeInt(notUsedGroup.size)
        for (item in notUsedGroup) {
            dest.writeString(item.name)
        }
    }

    class Creator : Parcelable.Creator<ButtonLayoutConfig> {
        override fun createFromParcel(parcel: Parcel): ButtonLayoutConfig {
            val email = parcel.readString()!!
            val camId = parcel.readInt()
            var size = parcel.readInt()
            // The list is presized to the count that was read, and the loop then reads that many
            // names.
            val displayGroup = ArrayList<FuncButtonType>(size)
            while (size != 0) {
                // valueOf throws IllegalArgumentException for a name that is not a constant of
                // FuncButtonType.
                displayGroup.add(FuncButtonType.valueOf(parcel.readString()!!))
                size--
            }
            size = parcel.readInt()
            val notUsedGroup = ArrayList<FuncButtonType>(size)
            while (size != 0) {
                notUsedGroup.add(FuncButtonType.valueOf(parcel.readString()!!))
                size--
            }
            return ButtonLayoutConfig(email, camId, displayGroup, notUsedGroup)
        }

        override fun newArray(size: Int): Array<ButtonLayoutConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonLayoutConfig> = Creator()
    }
}
