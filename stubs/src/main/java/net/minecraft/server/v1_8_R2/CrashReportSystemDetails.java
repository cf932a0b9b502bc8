// Stand-in for Minecraft's net.minecraft.server.v1_8_R2.CrashReportSystemDetails: a part of a crash report;
// the stand-in's reports keep only their title and cause, so the block's details are not kept.
package net.minecraft.server.v1_8_R2;

public class CrashReportSystemDetails {
	public static void a(CrashReportSystemDetails details, BlockPosition position, IBlockData data) {
	}
}
