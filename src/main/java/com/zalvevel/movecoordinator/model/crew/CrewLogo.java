/*
 * Names the CrewLogo table and its columns; unlike most crew entries it declares no Id, timestamp,
 * deleted or modifiedOn name, carrying LogoId instead.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewLogo {
    public CrewLogo(){}

    public static abstract class CrewLogoEntry implements BaseColumns{

        public static final String TABLE_NAME="CrewLogo";
        public static final String LOGO_ID ="LogoId";
        public static final String LOGO_IMG ="LogoImg";
        public static final String EDCID_LOGIN ="edcidLogin";
        public static final String MOVE_ID="moveId";
        public static final String REPORT_ID="reportId";

    }
}
