/*
 * Declares an empty public class with no fields or methods.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

public class SuperRentSign {
}
