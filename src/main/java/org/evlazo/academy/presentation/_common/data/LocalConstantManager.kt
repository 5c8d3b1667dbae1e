/*
 * Turns short string ids into display labels, and exposes the full id-to-label lists for five
 * categories. Each category getter builds a fresh list of LocalConstantModel entries and resolves
 * each title from an Android string resource through the held Context at the moment of the call.
 * Nothing is cached, so titles follow the Context's current configuration while the ids stay
 * fixed. getConstantLabel is the single lookup path: the Type enum picks one getter, the list it
 * returns is searched by exact id, and an unknown id collapses to an empty string rather than an
 * error. No method depends on another having been called first.
 */
package org.evlazo.academy.presentation._common.data

import android.content.Context
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.constants.LocalConstantModel
import timber.log.Timber

/**
 * Holds only the Context passed to the constructor, which every getter reads. It has no other
 * state, so calls need no particular order and each call repeats the full work of building its
 * list. The instance keeps that Context reachable for as long as the instance itself is
 * referenced.
 */
class LocalConstantManager(val context: Context) {

    /**
     * Names the five lists getConstantLabel can search. That method uses a when expression over
     * this enum with no else branch, so adding a constant makes the when non-exhaustive, and the
     * code will not compile until a matching branch is added there.
     */
    enum class Type {
        /**
         * Routes to getGenders, whose ids are "1", "2" and "3".
         */
        Genders,
        /**
         * Routes to getAges, with ids "1" through "7" and no gaps.
         */
        Ages,
        /**
         * Routes to getYearsOfExperience, which draws its titles from the data_role_tenure strings
         * and has ids "1" through "6".
         */
        YearsOfExperience,
        /**
         * Routes to getRoles, a list in which id "17" does not occur.
         */
        Role,
        /**
         * Routes to getCountries, the largest list, in which ids "17" and "117" do not occur.
         */
        Country
    }

    /**
     * Returns the title of the entry whose id equals the given id in the list chosen by type, or
     * an empty string when no entry matches. The match is an exact, case-sensitive String
     * comparison, so "03" or " 3" do not find id "3". Ids are never converted to numbers, so any
     * string not literally in the list, including an empty one, gives "". A caller cannot tell a
     * missing id apart from an entry whose resolved title is empty.
     */
    fun getConstantLabel(type: Type, id: String): String {
        // Logs both arguments at info level through Timber on every call, including calls that
        // find nothing. With no Timber tree planted this produces no output; with a tree planted,
        // every label lookup adds a log line.
        Timber.i("type $type id $id")
        // The when is used as an expression, so it must cover every Type value, and list always
        // receives one category's entries. Each branch calls a getter that builds its list anew.
        // Each lookup therefore first resolves every title in that category, which for Country
        // means 196 getString calls before the search starts.
        val list = when (type) {
            Type.Genders -> getGenders()
            Type.Ages -> getAges()
            Type.YearsOfExperience -> getYearsOfExperience()
            // For Role, a request with id "17" falls through to the empty string, since getRoles
            // jumps from "16" to "18".
            Type.Role -> getRoles()
            Type.Country -> getCountries()
        }
        // find walks the list in order and stops at the first entry with an equal id, so if two
        // entries ever shared an id, only the earlier one's title would be returned. A null from
        // find becomes "" through the elvis operator. Example: (Type.Ages, "3") builds the seven
        // age entries, matches the third, and returns the string resolved from
        // R.string.data_age_3. (Type.Genders, "4") matches none of "1" to "3" and returns "".
        return list.find { it.id == id }?.title ?: ""
    }

    /**
     * Builds the three gender entries, ids "1" to "3", looking up each title with
     * context.getString when called. A new list and new model instances are created every time,
     * and a configuration change between two calls can give different titles for the same ids. The
     * ids are what stays constant.
     */
    fun getGenders(): List<LocalConstantModel> {
        // getString throws Resources.NotFoundException if a referenced resource id cannot be
        // resolved, so in that case the whole call fails rather than returning a partial list; the
        // same holds for every getter below.
        return listOf(
            LocalConstantModel(
                id = "1",
                title = context.getString(R.string.data_gender_1)
            ),
            LocalConstantModel(
                id = "2",
                title = context.getString(R.string.data_gender_2)
            ),
            LocalConstantModel(
                id = "3",
                title = context.getString(R.string.data_gender_3)
            )
        )
    }

    /**
     * Builds the seven age entries, ids "1" through "7", with titles from R.string.data_age_1 to
     * data_age_7. The numeric suffix of each resource name equals its id, which is why
     * getConstantLabel returns the data_age_N string for id N.
     */
    fun getAges(): List<LocalConstantModel> {
        // Entries are written in ascending id order, so a caller that shows this list as built
        // sees id "1" first. The order has no effect on getConstantLabel, which searches linearly.
        return listOf(
            LocalConstantModel(
                id = "1",
                title = context.getString(R.string.data_age_1)
            ),
            LocalConstantModel(
                id = "2",
                title = context.getString(R.string.data_age_2)
            ),
            LocalConstantModel(
                id = "3",
                title = context.getString(R.string.data_age_3)
            ),
            LocalConstantModel(
                id = "4",
                title = context.getString(R.string.data_age_4)
            ),
            LocalConstantModel(
                id = "5",
                title = context.getString(R.string.data_age_5)
            ),
            LocalConstantModel(
                id = "6",
                title = context.getString(R.string.data_age_6)
            ),
            LocalConstantModel(
                id = "7",
                title = context.getString(R.string.data_age_7)
            )
        )
    }

    /**
     * Builds the six entries behind Type.YearsOfExperience, ids "1" to "6". The titles come from
     * the data_role_tenure resources rather than from a resource named after the method, and each
     * resource suffix again equals its id.
     */
    fun getYearsOfExperience(): List<LocalConstantModel> {
        // There is no fallback entry, so getConstantLabel for this type returns "" for any id
        // outside "1" to "6", such as "7" or "0".
        return listOf(
            LocalConstantModel(
                id = "1",
                title = context.getString(R.string.data_role_tenure_1)
            ),
            LocalConstantModel(
                id = "2",
                title = context.getString(R.string.data_role_tenure_2)
            ),
            LocalConstantModel(
                id = "3",
                title = context.getString(R.string.data_role_tenure_3)
            ),
            LocalConstantModel(
                id = "4",
                title = context.getString(R.string.data_role_tenure_4)
            ),
            LocalConstantModel(
                id = "5",
                title = context.getString(R.string.data_role_tenure_5)
            ),
            LocalConstantModel(
                id = "6",
                title = context.getString(R.string.data_role_tenure_6)
            )
        )
    }

    /**
     * Builds the role entries, 46 in all: ids "1" to "16" followed by "18" to "47", each paired
     * with the data_role resource of the same number. There is no entry for 17, so
     * getConstantLabel(Type.Role, "17") returns "" and a list built from this method offers no
     * such choice. A new role needs an id not already present, because find would otherwise only
     * ever return the first match.
     */
    fun getRoles(): List<LocalConstantModel> {
        // The ids are strings, so sorting this list by id would place "10" before "2". The list is
        // in numeric order only because the entries are written that way, and nothing here sorts
        // it.
        return listOf(
            LocalConstantModel(
                id = "1",
                title = context.getString(R.string.data_role_1)
            ),
            LocalConstantModel(
                id = "2",
                title = context.getString(R.string.data_role_2)
            ),
            LocalConstantModel(
                id = "3",
                title = context.getString(R.string.data_role_3)
            ),
            LocalConstantModel(
                id = "4",
                title = context.getString(R.string.data_role_4)
            ),
            LocalConstantModel(
                id = "5",
                title = context.getString(R.string.data_role_5)
            ),
            LocalConstantModel(
                id = "6",
                title = context.getString(R.string.data_role_6)
            ),
            LocalConstantModel(
                id = "7",
                title = context.getString(R.string.data_role_7)
            ),
            LocalConstantModel(
                id = "8",
                title = context.getString(R.string.data_role_8)
            ),
            LocalConstantModel(
                id = "9",
                title = context.getString(R.string.data_role_9)
            ),
            LocalConstantModel(
                id = "10",
                title = context.getString(R.string.data_role_10)
            ),
            LocalConstantModel(
                id = "11",
                title = context.getString(R.string.data_role_11)
            ),
            LocalConstantModel(
                id = "12",
                title = context.getString(R.string.data_role_12)
            ),
            LocalConstantModel(
                id = "13",
                title = context.getString(R.string.data_role_13)
            ),
            LocalConstantModel(
                id = "14",
                title = context.getString(R.string.data_role_14)
            ),
            LocalConstantModel(
                id = "15",
                title = context.getString(R.string.data_role_15)
            ),
            LocalConstantModel(
                id = "16",
                title = context.getString(R.string.data_role_16)
            ),
            LocalConstantModel(
                id = "18",
                title = context.getString(R.string.data_role_18)
            ),
            LocalConstantModel(
                id = "19",
                title = context.getString(R.string.data_role_19)
            ),
            LocalConstantModel(
                id = "20",
                title = context.getString(R.string.data_role_20)
            ),
            LocalConstantModel(
                id = "21",
                title = context.getString(R.string.data_role_21)
            ),
            LocalConstantModel(
                id = "22",
                title = context.getString(R.string.data_role_22)
            ),
            LocalConstantModel(
                id = "23",
                title = context.getString(R.string.data_role_23)
            ),
            LocalConstantModel(
                id = "24",
                title = context.getString(R.string.data_role_24)
            ),
            LocalConstantModel(
                id = "25",
                title = context.getString(R.string.data_role_25)
            ),
            LocalConstantModel(
                id = "26",
                title = context.getString(R.string.data_role_26)
            ),
            LocalConstantModel(
                id = "27",
                title = context.getString(R.string.data_role_27)
            ),
            LocalConstantModel(
                id = "28",
                title = context.getString(R.string.data_role_28)
            ),
            LocalConstantModel(
                id = "29",
                title = context.getString(R.string.data_role_29)
            ),
            LocalConstantModel(
                id = "30",
                title = context.getString(R.string.data_role_30)
            ),
            LocalConstantModel(
                id = "31",
                title = context.getString(R.string.data_role_31)
            ),
            LocalConstantModel(
                id = "32",
                title = context.getString(R.string.data_role_32)
            ),
            LocalConstantModel(
                id = "33",
                title = context.getString(R.string.data_role_33)
            ),
            LocalConstantModel(
                id = "34",
                title = context.getString(R.string.data_role_34)
            ),
            LocalConstantModel(
                id = "35",
                title = context.getString(R.string.data_role_35)
            ),
            LocalConstantModel(
                id = "36",
                title = context.getString(R.string.data_role_36)
            ),
            LocalConstantModel(
                id = "37",
                title = context.getString(R.string.data_role_37)
            ),
            LocalConstantModel(
                id = "38",
                title = context.getString(R.string.data_role_38)
            ),
            LocalConstantModel(
                id = "39",
                title = context.getString(R.string.data_role_39)
            ),
            LocalConstantModel(
                id = "40",
                title = context.getString(R.string.data_role_40)
            ),
            LocalConstantModel(
                id = "41",
                title = context.getString(R.string.data_role_41)
            ),
            LocalConstantModel(
                id = "42",
                title = context.getString(R.string.data_role_42)
            ),
            LocalConstantModel(
                id = "43",
                title = context.getString(R.string.data_role_43)
            ),
            LocalConstantModel(
                id = "44",
                title = context.getString(R.string.data_role_44)
            ),
            LocalConstantModel(
                id = "45",
                title = context.getString(R.string.data_role_45)
            ),
            LocalConstantModel(
                id = "46",
                title = context.getString(R.string.data_role_46)
            ),
            LocalConstantModel(
                id = "47",
                title = context.getString(R.string.data_role_47)
            )
        )
    }

    /**
     * Builds the country entries, 196 in all, with ids "1" to "16", "18" to "116" and "118" to
     * "198" assigned in the order written. Unlike the other getters, the id is not taken from the
     * resource name, because each country_ resource ends in letters. The only link between an id
     * and its country is the pairing in this list, so renumbering an entry changes which label a
     * stored id resolves to.
     */
    fun getCountries(): List<LocalConstantModel> {
        // Every call resolves all 196 strings even when getConstantLabel needs only one, and this
        // cost is paid on each lookup because nothing is cached. Ids "17" and "117" have no entry,
        // so lookups for them return "".
        return listOf(
            LocalConstantModel(
                id = "1",
                title = context.getString(R.string.country_AF)
            ),
            LocalConstantModel(
                id = "2",
                title = context.getString(R.string.country_AL)
            ),
            LocalConstantModel(
                id = "3",
                title = context.getString(R.string.country_DZ)
            ),
            LocalConstantModel(
                id = "4",
                title = context.getString(R.string.country_AD)
            ),
            LocalConstantModel(
                id = "5",
                title = context.getString(R.string.country_AO)
            ),
            LocalConstantModel(
                id = "6",
                title = context.getString(R.string.country_AG)
            ),
            LocalConstantModel(
                id = "7",
                title = context.getString(R.string.country_AR)
            ),
            LocalConstantModel(
                id = "8",
                title = context.getString(R.string.country_AM)
            ),
            LocalConstantModel(
                id = "9",
                title = context.getString(R.string.country_AU)
            ),
            LocalConstantModel(
                id = "10",
                title = context.getString(R.string.country_AT)
            ),
            LocalConstantModel(
                id = "11",
                title = context.getString(R.string.country_AZ)
            ),
            LocalConstantModel(
                id = "12",
                title = context.getString(R.string.country_BS)
            ),
            LocalConstantModel(
                id = "13",
                title = context.getString(R.string.country_BH)
            ),
            LocalConstantModel(
                id = "14",
                title = context.getString(R.string.country_BD)
            ),
            LocalConstantModel(
                id = "15",
                title = context.getString(R.string.country_BB)
            ),
            LocalConstantModel(
                id = "16",
                title = context.getString(R.string.country_BY)
            ),
            LocalConstantModel(
                id = "18",
                title = context.getString(R.string.country_BE)
            ),
            LocalConstantModel(
                id = "19",
                title = context.getString(R.string.country_BZ)
            ),
            LocalConstantModel(
                id = "20",
                title = context.getString(R.string.country_BJ)
            ),
            LocalConstantModel(
                id = "21",
                title = context.getString(R.string.country_BT)
            ),
            LocalConstantModel(
                id = "22",
                title = context.getString(R.string.country_BO)
            ),
            LocalConstantModel(
                id = "23",
                title = context.getString(R.string.country_BA)
            ),
            LocalConstantModel(
                id = "24",
                title = context.getString(R.string.country_BW)
            ),
            LocalConstantModel(
                id = "25",
                title = context.getString(R.string.country_BR)
            ),
            LocalConstantModel(
                id = "26",
                title = context.getString(R.string.country_BN)
            ),
            LocalConstantModel(
                id = "27",
                title = context.getString(R.string.country_BG)
            ),
            LocalConstantModel(
                id = "28",
                title = context.getString(R.string.country_BF)
            ),
            LocalConstantModel(
                id = "29",
                title = context.getString(R.string.country_BI)
            ),
            LocalConstantModel(
                id = "30",
                title = context.getString(R.string.country_CV)
            ),
            LocalConstantModel(
                id = "31",
                title = context.getString(R.string.country_KH)
            ),
            LocalConstantModel(
                id = "32",
                title = context.getString(R.string.country_CM)
            ),
            LocalConstantModel(
                id = "33",
                title = context.getString(R.string.country_CA)
            ),
            LocalConstantModel(
                id = "34",
                title = context.getString(R.string.country_CF)
            ),
            LocalConstantModel(
                id = "35",
                title = context.getString(R.string.country_TD)
            ),
            LocalConstantModel(
                id = "36",
                title = context.getString(R.string.country_CL)
            ),
            LocalConstantModel(
                id = "37",
                title = context.getString(R.string.country_CN)
            ),
            LocalConstantModel(
                id = "38",
                title = context.getString(R.string.country_CO)
            ),
            LocalConstantModel(
                id = "39",
                title = context.getString(R.string.country_KM)
            ),
            LocalConstantModel(
                id = "40",
                title = context.getString(R.string.country_CG)
            ),
            LocalConstantModel(
                id = "41",
                title = context.getString(R.string.country_CK)
            ),
            LocalConstantModel(
                id = "42",
                title = context.getString(R.string.country_CR)
            ),
            LocalConstantModel(
                id = "43",
                title = context.getString(R.string.country_CI)
            ),
            LocalConstantModel(
                id = "44",
                title = context.getString(R.string.country_HR)
            ),
            LocalConstantModel(
                id = "45",
                title = context.getString(R.string.country_CU)
            ),
            LocalConstantModel(
                id = "46",
                title = context.getString(R.string.country_CY)
            ),
            LocalConstantModel(
                id = "47",
                title = context.getString(R.string.country_CZ)
            ),
            LocalConstantModel(
                id = "48",
                title = context.getString(R.string.country_KP)
            ),
            LocalConstantModel(
                id = "49",
                title = context.getString(R.string.country_CD)
            ),
            LocalConstantModel(
                id = "50",
                title = context.getString(R.string.country_DK)
            ),
            LocalConstantModel(
                id = "51",
                title = context.getString(R.string.country_DJ)
            ),
            LocalConstantModel(
                id = "52",
                title = context.getString(R.string.country_DM)
            ),
            LocalConstantModel(
                id = "53",
                title = context.getString(R.string.country_DO)
            ),
            LocalConstantModel(
                id = "54",
                title = context.getString(R.string.country_EC)
            ),
            LocalConstantModel(
                id = "55",
                title = context.getString(R.string.country_EG)
            ),
            LocalConstantModel(
                id = "56",
                title = context.getString(R.string.country_SV)
            ),
            LocalConstantModel(
                id = "57",
                title = context.getString(R.string.country_GQ)
            ),
            LocalConstantModel(
                id = "58",
                title = context.getString(R.string.country_ER)
            ),
            LocalConstantModel(
                id = "59",
                title = context.getString(R.string.country_EE)
            ),
            LocalConstantModel(
                id = "60",
                title = context.getString(R.string.country_ET)
            ),
            LocalConstantModel(
                id = "61",
                title = context.getString(R.string.country_SZ)
            ),
            LocalConstantModel(
                id = "62",
                title = context.getString(R.string.country_FJ)
            ),
            LocalConstantModel(
                id = "63",
                title = context.getString(R.string.country_FI)
            ),
            LocalConstantModel(
                id = "64",
                title = context.getString(R.string.country_FR)
            ),
            LocalConstantModel(
                id = "65",
                title = context.getString(R.string.country_GA)
            ),
            LocalConstantModel(
                id = "66",
                title = context.getString(R.string.country_GM)
            ),
            LocalConstantModel(
                id = "67",
                title = context.getString(R.string.country_GE)
            ),
            LocalConstantModel(
                id = "68",
                title = context.getString(R.string.country_DE)
            ),
            LocalConstantModel(
                id = "69",
                title = context.getString(R.string.country_GH)
            ),
            LocalConstantModel(
                id = "70",
                title = context.getString(R.string.country_GR)
            ),
            LocalConstantModel(
                id = "71",
                title = context.getString(R.string.country_GD)
            ),
            LocalConstantModel(
                id = "72",
                title = context.getString(R.string.country_GT)
            ),
            LocalConstantModel(
                id = "73",
                title = context.getString(R.string.country_GN)
            ),
            LocalConstantModel(
                id = "74",
                title = context.getString(R.string.country_GW)
            ),
            LocalConstantModel(
                id = "75",
                title = context.getString(R.string.country_GY)
            ),
            LocalConstantModel(
                id = "76",
                title = context.getString(R.string.country_HT)
            ),
            LocalConstantModel(
                id = "77",
                title = context.getString(R.string.country_HN)
            ),
            LocalConstantModel(
                id = "78",
                title = context.getString(R.string.country_HU)
            ),
            LocalConstantModel(
                id = "79",
                title = context.getString(R.string.country_IS)
            ),
            LocalConstantModel(
                id = "80",
                title = context.getString(R.string.country_IN)
            ),
            LocalConstantModel(
                id = "81",
                title = context.getString(R.string.country_ID)
            ),
            LocalConstantModel(
                id = "82",
                title = context.getString(R.string.country_IR)
            ),
            LocalConstantModel(
                id = "83",
                title = context.getString(R.string.country_IQ)
            ),
            LocalConstantModel(
                id = "84",
                title = context.getString(R.string.country_IE)
            ),
            LocalConstantModel(
                id = "85",
                title = context.getString(R.string.country_IL)
            ),
            LocalConstantModel(
                id = "86",
                title = context.getString(R.string.country_IT)
            ),
            LocalConstantModel(
                id = "87",
                title = context.getString(R.string.country_JM)
            ),
            LocalConstantModel(
                id = "88",
                title = context.getString(R.string.country_JP)
            ),
            LocalConstantModel(
                id = "89",
                title = context.getString(R.string.country_JO)
            ),
            LocalConstantModel(
                id = "90",
                title = context.getString(R.string.country_KZ)
            ),
            LocalConstantModel(
                id = "91",
                title = context.getString(R.string.country_KE)
            ),
            LocalConstantModel(
                id = "92",
                title = context.getString(R.string.country_KI)
            ),
            LocalConstantModel(
                id = "93",
                title = context.getString(R.string.country_KR)
            ),
            LocalConstantModel(
                id = "94",
                title = context.getString(R.string.country_KW)
            ),
            LocalConstantModel(
                id = "95",
                title = context.getString(R.string.country_KG)
            ),
            LocalConstantModel(
                id = "96",
                title = context.getString(R.string.country_LA)
            ),
            LocalConstantModel(
                id = "97",
                title = context.getString(R.string.country_LV)
            ),
            LocalConstantModel(
                id = "98",
                title = context.getString(R.string.country_LB)
            ),
            LocalConstantModel(
                id = "99",
                title = context.getString(R.string.country_LS)
            ),
            LocalConstantModel(
                id = "100",
                title = context.getString(R.string.country_LR)
            ),
            LocalConstantModel(
                id = "101",
                title = context.getString(R.string.country_LY)
            ),
            LocalConstantModel(
                id = "102",
                title = context.getString(R.string.country_LT)
            ),
            LocalConstantModel(
                id = "103",
                title = context.getString(R.string.country_LU)
            ),
            LocalConstantModel(
                id = "104",
                title = context.getString(R.string.country_MK)
            ),
            LocalConstantModel(
                id = "105",
                title = context.getString(R.string.country_MG)
            ),
            LocalConstantModel(
                id = "106",
                title = context.getString(R.string.country_MW)
            ),
            LocalConstantModel(
                id = "107",
                title = context.getString(R.string.country_MY)
            ),
            LocalConstantModel(
                id = "108",
                title = context.getString(R.string.country_MV)
            ),
            LocalConstantModel(
                id = "109",
                title = context.getString(R.string.country_ML)
            ),
            LocalConstantModel(
                id = "110",
                title = context.getString(R.string.country_MT)
            ),
            LocalConstantModel(
                id = "111",
                title = context.getString(R.string.country_MH)
            ),
            LocalConstantModel(
                id = "112",
                title = context.getString(R.string.country_MR)
            ),
            LocalConstantModel(
                id = "113",
                title = context.getString(R.string.country_MU)
            ),
            LocalConstantModel(
                id = "114",
                title = context.getString(R.string.country_MX)
            ),
            LocalConstantModel(
                id = "115",
                title = context.getString(R.string.country_FM)
            ),
            LocalConstantModel(
                id = "116",
                title = context.getString(R.string.country_MD)
            ),
            LocalConstantModel(
                id = "118",
                title = context.getString(R.string.country_MC)
            ),
            LocalConstantModel(
                id = "119",
                title = context.getString(R.string.country_MN)
            ),
            LocalConstantModel(
                id = "120",
                title = context.getString(R.string.country_ME)
            ),
            LocalConstantModel(
                id = "121",
                title = context.getString(R.string.country_MA)
            ),
            LocalConstantModel(
                id = "122",
                title = context.getString(R.string.country_MZ)
            ),
            LocalConstantModel(
                id = "123",
                title = context.getString(R.string.country_MM)
            ),
            LocalConstantModel(
                id = "124",
                title = context.getString(R.string.country_NA)
            ),
            LocalConstantModel(
                id = "125",
                title = context.getString(R.string.country_NR)
            ),
            LocalConstantModel(
                id = "126",
                title = context.getString(R.string.country_NP)
            ),
            LocalConstantModel(
                id = "127",
                title = context.getString(R.string.country_NL)
            ),
            LocalConstantModel(
                id = "128",
                title = context.getString(R.string.country_NZ)
            ),
            LocalConstantModel(
                id = "129",
                title = context.getString(R.string.country_NI)
            ),
            LocalConstantModel(
                id = "130",
                title = context.getString(R.string.country_NE)
            ),
            LocalConstantModel(
                id = "131",
                title = context.getString(R.string.country_NG)
            ),
            LocalConstantModel(
                id = "132",
                title = context.getString(R.string.country_NU)
            ),
            LocalConstantModel(
                id = "133",
                title = context.getString(R.string.country_NO)
            ),
            LocalConstantModel(
                id = "134",
                title = context.getString(R.string.country_OM)
            ),
            LocalConstantModel(
                id = "135",
                title = context.getString(R.string.country_PK)
            ),
            LocalConstantModel(
                id = "136",
                title = context.getString(R.string.country_PW)
            ),
            LocalConstantModel(
                id = "137",
                title = context.getString(R.string.country_PA)
            ),
            LocalConstantModel(
                id = "138",
                title = context.getString(R.string.country_PG)
            ),
            LocalConstantModel(
                id = "139",
                title = context.getString(R.string.country_PY)
            ),
            LocalConstantModel(
                id = "140",
                title = context.getString(R.string.country_PE)
            ),
            LocalConstantModel(
                id = "141",
                title = context.getString(R.string.country_PH)
            ),
            LocalConstantModel(
                id = "142",
                title = context.getString(R.string.country_PL)
            ),
            LocalConstantModel(
                id = "143",
                title = context.getString(R.string.country_PT)
            ),
            LocalConstantModel(
                id = "144",
                title = context.getString(R.string.country_PR)
            ),
            LocalConstantModel(
                id = "145",
                title = context.getString(R.string.country_QA)
            ),
            LocalConstantModel(
                id = "146",
                title = context.getString(R.string.country_RO)
            ),
            LocalConstantModel(
                id = "147",
                title = context.getString(R.string.country_RU)
            ),
            LocalConstantModel(
                id = "148",
                title = context.getString(R.string.country_RW)
            ),
            LocalConstantModel(
                id = "149",
                title = context.getString(R.string.country_KN)
            ),
            LocalConstantModel(
                id = "150",
                title = context.getString(R.string.country_LC)
            ),
            LocalConstantModel(
                id = "151",
                title = context.getString(R.string.country_VC)
            ),
            LocalConstantModel(
                id = "152",
                title = context.getString(R.string.country_WS)
            ),
            LocalConstantModel(
                id = "153",
                title = context.getString(R.string.country_SM)
            ),
            LocalConstantModel(
                id = "154",
                title = context.getString(R.string.country_ST)
            ),
            LocalConstantModel(
                id = "155",
                title = context.getString(R.string.country_SA)
            ),
            LocalConstantModel(
                id = "156",
                title = context.getString(R.string.country_SN)
            ),
            LocalConstantModel(
                id = "157",
                title = context.getString(R.string.country_RS)
            ),
            LocalConstantModel(
                id = "158",
                title = context.getString(R.string.country_SC)
            ),
            LocalConstantModel(
                id = "159",
                title = context.getString(R.string.country_SL)
            ),
            LocalConstantModel(
                id = "160",
                title = context.getString(R.string.country_SG)
            ),
            LocalConstantModel(
                id = "161",
                title = context.getString(R.string.country_SK)
            ),
            LocalConstantModel(
                id = "162",
                title = context.getString(R.string.country_SI)
            ),
            LocalConstantModel(
                id = "163",
                title = context.getString(R.string.country_SO)
            ),
            LocalConstantModel(
                id = "164",
                title = context.getString(R.string.country_SB)
            ),
            LocalConstantModel(
                id = "165",
                title = context.getString(R.string.country_ZA)
            ),
            LocalConstantModel(
                id = "166",
                title = context.getString(R.string.country_ES)
            ),
            LocalConstantModel(
                id = "167",
                title = context.getString(R.string.country_LK)
            ),
            LocalConstantModel(
                id = "168",
                title = context.getString(R.string.country_SD)
            ),
            LocalConstantModel(
                id = "169",
                title = context.getString(R.string.country_SS)
            ),
            LocalConstantModel(
                id = "170",
                title = context.getString(R.string.country_SR)
            ),
            LocalConstantModel(
                id = "171",
                title = context.getString(R.string.country_SE)
            ),
            LocalConstantModel(
                id = "172",
                title = context.getString(R.string.country_CH)
            ),
            LocalConstantModel(
                id = "173",
                title = context.getString(R.string.country_SY)
            ),
            LocalConstantModel(
                id = "174",
                title = context.getString(R.string.country_TJ)
            ),
            LocalConstantModel(
                id = "175",
                title = context.getString(R.string.country_TZ)
            ),
            LocalConstantModel(
                id = "176",
                title = context.getString(R.string.country_TH)
            ),
            LocalConstantModel(
                id = "177",
                title = context.getString(R.string.country_TL)
            ),
            LocalConstantModel(
                id = "178",
                title = context.getString(R.string.country_TG)
            ),
            LocalConstantModel(
                id = "179",
                title = context.getString(R.string.country_TK)
            ),
            LocalConstantModel(
                id = "180",
                title = context.getString(R.string.country_TO)
            ),
            LocalConstantModel(
                id = "181",
                title = context.getString(R.string.country_TT)
            ),
            LocalConstantModel(
                id = "182",
                title = context.getString(R.string.country_TN)
            ),
            LocalConstantModel(
                id = "183",
                title = context.getString(R.string.country_TR)
            ),
            LocalConstantModel(
                id = "184",
                title = context.getString(R.string.country_TM)
            ),
            LocalConstantModel(
                id = "185",
                title = context.getString(R.string.country_TV)
            ),
            LocalConstantModel(
                id = "186",
                title = context.getString(R.string.country_UG)
            ),
            LocalConstantModel(
                id = "187",
                title = context.getString(R.string.country_UA)
            ),
            LocalConstantModel(
                id = "188",
                title = context.getString(R.string.country_AE)
            ),
            LocalConstantModel(
                id = "189",
                title = context.getString(R.string.country_GB)
            ),
            LocalConstantModel(
                id = "190",
                title = context.getString(R.string.country_US)
            ),
            LocalConstantModel(
                id = "191",
                title = context.getString(R.string.country_UY)
            ),
            LocalConstantModel(
                id = "192",
                title = context.getString(R.string.country_UZ)
            ),
            LocalConstantModel(
                id = "193",
                title = context.getString(R.string.country_VU)
            ),
            LocalConstantModel(
                id = "194",
                title = context.getString(R.string.country_VE)
            ),
            LocalConstantModel(
                id = "195",
                title = context.getString(R.string.country_VN)
            ),
            LocalConstantModel(
                id = "196",
                title = context.getString(R.string.country_YE)
            ),
            LocalConstantModel(
                id = "197",
                title = context.getString(R.string.country_ZM)
            ),
            LocalConstantModel(
                id = "198",
                title = context.getString(R.string.country_ZW)
            )
        )
    }
}
