// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.CrashReport: what went wrong, and its cause.
package net.minecraft.server.v1_8_R2;

public class CrashReport {
	private final Throwable cause;
	private final String title;

	private CrashReport(Throwable cause, String title) {
		this.cause = cause;
		this.title = title;
	}

	public static CrashReport a(Throwable cause, String title) {
		return new CrashReport(cause, title);
	}

	/**
	 * Minecraft adds this section to the report; the stub keeps none.
	 */
	public CrashReportSystemDetails a(String title) {
		return new CrashReportSystemDetails();
	}

	public Throwable getCause() {
		return cause;
	}

	public String getTitle() {
		return title;
	}
}
