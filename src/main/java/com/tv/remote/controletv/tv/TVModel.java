/*
 * Holds the TV model labels offered by the settings model picker. SettingsActivity saves the
 * chosen position as TVModel_Index and reads the label back from this array by that position.
 */
package com.tv.remote.controletv.tv;

public class TVModel
{
    /**
     * Order is part of the stored data. Inserting or removing an entry shifts which label a saved
     * index shows, and a saved index past the end throws when settings reads it. Each entry is
     * display text only, and nothing shown parses the numbers after the brand.
     */
    public static final String TV_MODELS[] = {
            "Adminral 093,016,180,179",
            "Apple 046",
            "Haier 092",
            "Hisense 030,056,145,151",
            "Hitachi 179",
            "JVC 177",
            "LG 171, 177",
            "Magnavox 180",
            "Panasonic 180",
            "Philips 030,019,185,137,003,180",
            "Element 180,030",
            "Pioneer 019,030",
            "BELL AND HOWELL 016,154,179,180",
            "RCA STAR 282",
            "Samsung 282",
            "Sanyo 180",
            "Sharp 236,463,003,180",
            "Skyworth 030,056,186,046",
            "Sony 054, 187",
            "Sylvania 000",
            "TCL 092,060,030,056,280,186,046,039",
            "Toshiba 185",
            "Vizio 056",
            "Westinghouse 180,185",
            "CRAIG 180",
            "CROWN 180,039",
            "CURTIS MATHIS 047,060,054,154,030,039",
            "CXC 180",
            "DAEWOO 451,092,039",
            "DAYTRON 019,056,092",
            "DUMONT 017,019",
            "EMERSON 462,236,180,177,179,280,178,282,154,019,039,185",
            "ENVISION 030",
            "FINLUX 179",
            "FISHER 154,159",
            "FUJITSU 179",
            "FUNAI 171,179,180",
            "FUTURETECH 180",
            "GE 047,451,051,021,027,282,178,135,174",
            "GOLDSTAR 060,056,030,019,178"
    };
}
