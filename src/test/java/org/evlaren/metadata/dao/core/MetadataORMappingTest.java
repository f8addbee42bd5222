package org.evlaren.metadata.dao.core;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;

import org.evlaren.metadata.core.MValueObject;
import org.junit.Test;

/** SQL built for metadata objects: column F<Property> takes the value of property <property>. */
public class MetadataORMappingTest {

	public static class Demo extends MValueObject {
		private String name;
		private Boolean active;
		private BigDecimal amount;
		public Demo(String oid, String name, Boolean active, BigDecimal amount) {
			super(oid); this.name = name; this.active = active; this.amount = amount;
		}
		public String getName() { return name; }
		public Boolean getActive() { return active; }
		public BigDecimal getAmount() { return amount; }
		public short getMDataTypeCon() { return 2; }
	}

	private final MetadataORMapping m = MetadataORMapping._singleton();

	@Test
	public void insertMapsPrefixedColumnsToPropertiesAndQuotesValues() {
		Demo d = new Demo("o'1", "O'Brien", Boolean.TRUE, new BigDecimal("12.50"));
		assertEquals("INSERT INTO TMDemo (FOID,FNAME,FACTIVE,FAMOUNT,FMISSING) VALUES ('o''1','O''Brien',1,12.50,NULL) ",
				m.mappingForCreate("TMDemo", Arrays.asList("FOID", "FNAME", "FACTIVE", "FAMOUNT", "FMISSING"), d));
	}

	/** Text in braces, as a property's format of picker options ({OrgPrompt:true}), is a value like any other. */
	@Test
	public void updateSkipsTheKeyColumnAndQuotesTextInBraces() {
		Demo d = new Demo("x1", "{OrgPrompt:true}", Boolean.FALSE, null);
		assertEquals("UPDATE TMDemo SET FNAME='{OrgPrompt:true}',FACTIVE=0,FAMOUNT=NULL WHERE (FOID='x1') ",
				m.mappingForUpdate("TMDemo", Arrays.asList("FOID", "FNAME", "FACTIVE", "FAMOUNT"), d));
	}

	/** A property named with two capitals, as the metadata's own (getMDataTypeCon, column FMDATATYPECON). */
	@Test
	public void aPropertyStartingWithTwoCapitalsKeepsItsValue() {
		assertEquals("UPDATE TMDemo SET FMDATATYPECON=2 WHERE (FOID='x2') ",
				m.mappingForUpdate("TMDemo", Arrays.asList("FOID", "FMDATATYPECON"), new Demo("x2", "n", Boolean.TRUE, null)));
	}
}
