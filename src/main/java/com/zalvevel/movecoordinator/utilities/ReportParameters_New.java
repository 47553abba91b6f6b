/*
 * Declares an empty utility class with no fields or methods.
 */
package com.zalvevel.movecoordinator.utilities;

public class ReportParameters_New {
}
