/*
 * Adapts the Jackson JAX-RS JSON provider so the web-service layer reads and writes JSON
 * leniently. Each constructor funnels into the two-argument one. After the superclass sets up, it
 * adjusts the provider's default mapper and stores it back as the configured mapper.
 */
package org.evlaren.messagecenter.engine.webservice.support;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.jaxrs.cfg.Annotations;
import com.fasterxml.jackson.jaxrs.json.JacksonJaxbJsonProvider;
import com.fasterxml.jackson.jaxrs.json.JsonMapperConfigurator;

import java.text.DateFormat;

public class WsJacksonJsonProvider extends JacksonJaxbJsonProvider {
	/**
   * Default constructor, usually used when provider is automatically
   * configured to be used with JAX-RS implementation.
   */
    public WsJacksonJsonProvider() {
    	this((ObjectMapper)null, DEFAULT_ANNOTATIONS);
    }

    /**
     * Constructor used with custom annotations to use.
     */
    public WsJacksonJsonProvider(Annotations... annotationsToUse) {
    	this(null, annotationsToUse);
    }

    public WsJacksonJsonProvider(ObjectMapper mapper, Annotations[] annotationsToUse) {
        super(mapper, annotationsToUse);
        WsDateFormat format=new WsDateFormat();
        ObjectMapper mp=_mapperConfig.getConfiguredMapper();
        // The settings below apply only when no mapper was configured: a configured mapper turns
        // mp into null, and that mapper is left untouched.
        mp=mp==null ? _mapperConfig.getDefaultMapper() : null;
        if(mp!=null){
        	// Unknown JSON fields are ignored, and empty beans serialize without error. Null or
        	// empty values are left out of the output. Single-quoted strings and unquoted field
        	// names are accepted, and dates use the web-service date format.
        	mp.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        	mp.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        	mp.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
        	mp.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        	mp.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
        	mp.setDateFormat(format);   
        	// Storing the tuned default mapper as the configured one makes later requests use
        	// these settings.
        	_mapperConfig.setMapper(mp);
        }
    }


}
