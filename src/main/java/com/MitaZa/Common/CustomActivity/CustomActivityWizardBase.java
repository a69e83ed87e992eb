/*
 * Base activity for a multi-page wizard that shows one page layout at a time, with next, back and
 * finish controls whose visibility depends on the current page. Validation, saving and every
 * navigation check are delegated to a WizardHost, which has to be set before onCreate, because
 * onCreate calls it right away. onCreate wires the click listeners, builds a PeriodicNotifier
 * whose progress queries go to the host, and starts a task that validates and saves through the
 * host. The notifier is paused, resumed and stopped along with the activity lifecycle.
 */
package com.MitaZa.Common.CustomActivity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CustomActivityWizardBase extends CustomActivityBase {
	/**
	 * Answers the page checks, save logic and step states; assigned through setWizardHost.
	 */
	protected WizardHost wizardHost;

	private int layoutId;
	private int pageCount;

	/**
	 * 1-based index of the visible page, kept within 1..pageCount by nextPage and previousPage.
	 */
	private int currentPage;
	private int nextLayoutId;
	private int backImageId;
	private int finishLayoutId;
	private int exitButtonId;

	private LinearLayout nextLayout;
	private ImageView backImage;
	private LinearLayout finishLayout;
	/**
	 * Page layout ids indexed from 0; onCreate hands this same array to the host, and
	 * updatePageVisibility looks up each entry, so every slot must hold a real layout id by then.
	 */
	private int[] pageLayoutIds;
	/**
	 * String resource that WizardFinishAction shows after a successful finish.
	 */
	int successMessageId;

	private com.MitaZa.Common.notification.PeriodicNotifier notifier;

	public CustomActivityWizardBase(int windowLayoutId, int totalPages, int nextButtonId,
			int backButtonId, int saveButtonId, int exitButtonId, int successStringId,
			com.MitaZa.Common.ui.ToastHelper toastHelper,
			com.MitaZa.Common.config.AppConfig appConfig,
			com.MitaZa.Common.config.StringResources resourceIds,
			Boolean isInDebugMode) {
		super(toastHelper, appConfig, resourceIds, isInDebugMode);

		this.layoutId = windowLayoutId;
		this.pageCount = totalPages;
		this.currentPage = 1;

		this.nextLayoutId = nextButtonId;
		this.backImageId = backButtonId;
		this.finishLayoutId = saveButtonId;
		this.exitButtonId = exitButtonId;

		this.pageLayoutIds = new int[totalPages];
		this.successMessageId = successStringId;
	}

	/**
	 * Sets the controls for the current page: page 1 gets next only, the last page gets back and
	 * finish, and pages between get next and back. With a single page the first branch wins, so
	 * finish stays hidden. Example: with 3 pages and currentPage 2, next and back show and only
	 * pageLayoutIds[1] is visible.
	 */
	private void updatePageVisibility() {
		try {
			if(this.currentPage == 1) {
				this.nextLayout.setVisibility(View.VISIBLE);
				// INVISIBLE keeps the back image's space in the layout, while GONE on the other
				// controls removes theirs.
				this.backImage.setVisibility(View.INVISIBLE);
				this.finishLayout.setVisibility(View.GONE);
			} else {
				if(this.currentPage == this.pageCount) {
					this.nextLayout.setVisibility(View.GONE);
					this.backImage.setVisibility(View.VISIBLE);
					this.finishLayout.setVisibility(View.VISIBLE);
				} else {
					this.nextLayout.setVisibility(View.VISIBLE);
					this.backImage.setVisibility(View.VISIBLE);
					this.finishLayout.setVisibility(View.GONE);
				}
			}
			
			for(int i = 0; i < this.pageCount; i++) {
				LinearLayout sectionLayout = (LinearLayout)findViewById(this.pageLayoutIds[i]);
				if(i == (this.currentPage - 1)) {
					sectionLayout.setVisibility(View.VISIBLE);
				} else {
					sectionLayout.setVisibility(View.GONE);
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		} catch(Throwable tx) {
			tx.printStackTrace();
		}
	}

	/**
	 * Moves forward only when the host accepts the current page; the host also receives the toast
	 * helper. The clamp means a call on the last page just redraws it.
	 */
	public final void nextPage() {
		try {
			if (this.wizardHost.canGoNext(this.currentPage, this.getToastHelper())) {
				this.currentPage++;

				if (this.currentPage > this.pageCount)
					this.currentPage = this.pageCount;

				this.updatePageVisibility();
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		} catch(Throwable tx) {
			tx.printStackTrace();
		}
	}

	public final void setWizardHost(WizardHost host) {
		this.wizardHost = host;
	}

	/**
	 * Steps back one page when the host allows it, clamping at page 1 so the index never reaches
	 * 0.
	 */
	public final void previousPage() {
		try {
			if (this.wizardHost.canGoBack()) {
				this.currentPage--;

				if (this.currentPage <= 0)
					this.currentPage = 1;

				this.updatePageVisibility();
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		} catch(Throwable tx) {
			tx.printStackTrace();
		}
	}

	/**
	 * When the host accepts the current page for saving, runs a TaskRunner whose
	 * WizardFinishAction callback completes the wizard.
	 */
	public final void confirmSave() {
		try {
			if (this.wizardHost.canSave(this.currentPage, this.getToastHelper())) {
				com.MitaZa.Common.image.TaskRunner updateTask = new com.MitaZa.Common.image.TaskRunner(this,
						true, this.getResourceIds());
				updateTask.setCallback(new WizardFinishAction(this));
				updateTask.execute();
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public final void confirmExit() {
		// The confirmation dialog only appears when the host reports unsaved changes. Otherwise
		// the activity closes at once.
		if (this.wizardHost.hasUnsavedChanges()) {
			com.MitaZa.Common.dialog.SingleButtonDialog dialog = new com.MitaZa.Common.dialog.SingleButtonDialog(this,
					this.getResourceIds());
			dialog.setListener(new WizardExitCallback(this));
			dialog.show();			
		} else {
			this.finish();
		}
	}

	/* Eventos */
	@Override 
	public void onBackPressed() {
		try {
			// Back on the first page means leaving the wizard, going through confirmExit; on any
			// later page it steps to the previous page.
			if(this.currentPage == 1) {
				this.confirmExit();
			} else {
				this.previousPage();
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			// Android requires requestWindowFeature before setContentView, so the title bar is
			// removed first.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.setContentView(this.layoutId);

			this.nextLayout = (LinearLayout)findViewById(this.nextLayoutId);
			this.backImage = (ImageView)findViewById(this.backImageId);
			this.finishLayout = (LinearLayout)findViewById(this.finishLayoutId);

			// The host gets the page id array before any visibility update reads it.
			this.wizardHost.setPageLayoutIds(this.pageLayoutIds);

			this.findViewById(this.nextLayoutId).setOnClickListener(new WizardNextClickListener(this));
			this.findViewById(this.backImageId).setOnClickListener(new WizardPrevClickListener(this));
			this.findViewById(this.finishLayoutId).setOnClickListener(new WizardSaveClickListener(this));
			this.findViewById(this.exitButtonId).setOnClickListener(new WizardExitClickListener(this));

			// Built with the external files directory, the cipher, the config and a
			// WizardPageCallback, so its progress queries are answered by the host's getStepState.
			this.notifier = new com.MitaZa.Common.notification.PeriodicNotifier(this.getExternalFilesDir(null), this.getClass(),
					this.getBaseContext(), this.getCipher(), false, true, new WizardPageCallback(this),
					this.getConfig(), this.getResourceIds());
			this.notifier.getStatus().setNotificationToken(this.getToken());
			this.notifier.getStatus().setNotificationIdDeviceAccount(this.getAccountId());

			if(this.wizardHost != null)
				this.wizardHost.initialize();

			try {
				this.getBaseContext();
				
				// Startup task whose WizardSaveAction callback validates through the host and
				// saves on success; if building or starting it throws, the activity closes.
				com.MitaZa.Common.image.TaskRunner refreshTask = new com.MitaZa.Common.image.TaskRunner(this, true,
						this.getResourceIds());
				refreshTask.setCallback(new WizardSaveAction(this));
				refreshTask.execute();
			} catch(Exception ox) {
				ox.printStackTrace();
				this.finish();
			}

			// Draws the first page's controls and layout once the views and the host are set up.
			this.updatePageVisibility();
		} catch(Exception ex) {
			ex.printStackTrace();
		} catch(Throwable tx) {
			tx.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// notifier is created in onCreate. If onCreate failed before that point, these
		// lifecycle calls throw.
		this.notifier.stopTimer();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The notifier is paused while the activity is out of the foreground and resumed in
		// onResume.
		this.notifier.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		this.notifier.resume();
		super.onResume();
	}

	@Override
	protected void onStart() {
		// Resumes the notifier's timer each time the activity becomes visible.
		this.notifier.resumeTimer();
		super.onStart();
	}
}
