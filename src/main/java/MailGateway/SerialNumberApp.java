package MailGateway;

import lotus.domino.Session;

/** Issues the next serial number of the mail gateway. */
public class SerialNumberApp {

	public SerialNumberApp(Session session) throws Exception {
		Object last = session.getEnvironmentValue("SerialNumber");
		// An unset variable starts the series at 1, and a stored 2.0 gives 3.
		int serialNumber = last == null ? 1 : ((Number) last).intValue() + 1;
		session.setEnvironmentVar("SerialNumber", serialNumber);
		System.out.println("Serial number " + serialNumber);
	}
}
