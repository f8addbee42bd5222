/*
 * DAO that declares nothing of its own beyond what BfpDao provides.
 */
package org.evlaren.core.persistence;

public class RisDao extends BfpDao {

}
