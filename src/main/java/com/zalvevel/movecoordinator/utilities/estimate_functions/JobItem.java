/*
 * Declares job fields as private strings only; with no constructor or accessors, nothing here
 * reads them.
 */
package com.zalvevel.movecoordinator.utilities.estimate_functions;

public class JobItem {
    private String id, edcid, edcid_login, name, reference, pickupDate, deliveryDate, deliveryDateTo, pickupAddress, date, phone, cellphone, mail,packDate, packDateTo, scac, shipmentType, firstName, lastName;
}
