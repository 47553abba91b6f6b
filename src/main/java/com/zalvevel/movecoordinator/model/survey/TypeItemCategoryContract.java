/*
 * Names the TypeItemCategory table and its columns on the nested TyperItemCategoryEntry, which
 * inherits _ID from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class TypeItemCategoryContract {

    public TypeItemCategoryContract() {
    }

    public static abstract class TyperItemCategoryEntry implements BaseColumns{

        public static final String TABLE_NAME ="TypeItemCategory";
        public static final String ID = "id";
        public static final String CATEGORY_NAME = "categoryName";
        /**
         * The leading underscore keeps the value from being DEFAULT, an SQL keyword that cannot
         * stand unquoted as a column name.
         */
        public static final String DEFAULT="_default";
        public static final String EDCID_LOGIN="edcidLogin";

    }
}
