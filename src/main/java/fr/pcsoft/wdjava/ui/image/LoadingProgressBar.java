package fr.pcsoft.wdjava.ui.image;

import android.app.Activity;
import android.widget.ProgressBar;

/** Small spinner shown while a LoadingTask loads its image. */
public class LoadingProgressBar extends ProgressBar
{
	final LoadingTask task;

	public LoadingProgressBar(LoadingTask task, Activity activity)
	{
		super(activity, null, android.R.attr.progressBarStyleSmall);
		this.task = task;
		setIndeterminate(true);
	}
}
