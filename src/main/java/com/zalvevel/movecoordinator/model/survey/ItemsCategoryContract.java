/*
 * Names the ItemCategory table and its columns as String constants; TABLE_NAME is the singular
 * ItemCategory.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class ItemsCategoryContract {

    public ItemsCategoryContract(){}

        public static abstract class ItemsCategoryEntry implements BaseColumns{
         public static final String EDCID_LOGIN = "edcidLogin";
         public static final String ITEM_ID = "itemId";
         public static final String TABLE_NAME = "ItemCategory";
         /**
          * The constant name says TYPE_CATEGORY_ID but the stored name is categoryId.
          */
         public static final String TYPE_CATEGORY_ID = "categoryId";
         public static final String TYPE_ITEM = "typeItem";

        }
}
