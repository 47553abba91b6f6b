/*
 * Names the EstimatePackingDetail table and its columns for database code. It declares no
 * EDCID_LOGIN column, which every other entry class in this package does.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class EstimatePackingDetailContract {

	public EstimatePackingDetailContract() {
		
	}
	
	public static abstract class EstimatePackingDetailEntry implements BaseColumns {
		public static final String TABLE_NAME = "EstimatePackingDetail";
		public static final String ESTIMATE_DETAIL_ID = "estimateDetailId";
		public static final String ITEM_ID = "itemId";
		public static final String QUANTITY = "quantity";
		public static final String PRICE = "price";
		public static final String LABOR_PRICE = "laborPrice";
		public static final String UNPACK_QUANTITY = "unpackQuantity";
		public static final String UNPACK_LABOR_PRICE = "unpackLaborPrice";
		public static final String SUBTOTAL_PACKING = "subTotalPacking";
		/**
		 * The two subtotal names differ in capitalisation (subTotalPacking and subtotalUnpacking),
		 * so any string matching on them must keep each spelling as given.
		 */
		public static final String SUBTOTAL_UNPACKING = "subtotalUnpacking";
		public static final String TAX = "tax";
		public static final String SUBTOTAL = "subtotal";
		public static final String TOTAL = "total";
	}
	
}
