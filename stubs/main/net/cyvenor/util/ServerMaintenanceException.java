/*
 * Stand-in for the offerwall SDK's maintenance error (outside code).
 */
package net.cyvenor.util;

public class ServerMaintenanceException extends Exception {
	private static final long serialVersionUID = 1L;
}
