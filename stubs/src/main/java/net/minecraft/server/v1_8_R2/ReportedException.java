// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.ReportedException: a crash report thrown.
package net.minecraft.server.v1_8_R2;

public class ReportedException extends RuntimeException {
	public ReportedException(CrashReport report) {
		super(report.getTitle(), report.getCause());
	}
}
