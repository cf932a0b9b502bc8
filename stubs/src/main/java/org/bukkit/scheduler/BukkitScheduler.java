// Stand-in for Bukkit's org.bukkit.scheduler.BukkitScheduler: runs delayed and repeating tasks on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, tick + delay, period));
		// This stub's id is the list size, which can repeat after one-shot tasks are removed,
		// unlike Bukkit's unique task ids.
		return tasks.size();
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(task, tick + delay, 0));
	}

	public void tick() {
		tick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.next <= tick) {
				if (task.period > 0) {
					task.next += task.period;
				} else {
					tasks.remove(task);
				}
				task.runnable.run();
			}
		}
	}
}
