/*
 * An empty class that declares no fields, methods or data.
 */
package com.cyletor.agr.model;

public class EnvironmentModel {

}
