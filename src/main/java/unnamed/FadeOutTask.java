/*
 * Lowers the volume of one playlist slot in steps until it reaches zero. The constructor picks the
 * slot from Playlist.pending or Playlist.active and stores a scaled step count, and tick, execute,
 * update, step and run each do the same single step. A step that writes a new volume returns false
 * so the caller runs it again. Every other outcome returns true to end the task, either after
 * clearing the slot's fading flag or after reporting a failure.
 */
package unnamed;

/**
 * Task dedicated to control actions of fading the current song volume down.
 */
public class FadeOutTask extends Task{

	public static final int DEFAULT_FADE_DURATION = 72;
	
	/**
	 * Stored scaled by a constant in the constructor. The step methods multiply it by another
	 * constant before dividing, and a zero product selects the one-step fallback.
	 */
	int fadeSteps;
	/**
	 * Stays null when the constructor's index is negative or out of range, and then every step
	 * method returns true at once.
	 */
	SongSlot fadingSong = null;

	@Override
	public boolean tick() {
		if(fadingSong == null )
			return true;
		if(null != fadingSong.handle){
			// Set on each step before the volume check and cleared only on the normal finish path;
			// when an exception ends the task it stays true.
			fadingSong.fading = true;
			try{
				if(fadingSong.volume > 0){
					// When the volume is already 0 or the native player is not ready, control
					// drops to clearing the flag, and the task ends instead of waiting.
					if(AudioNative.isReady(fadingSong.handle, 418996975)){
						// volume step per call: the initial volume spread over the fade steps
						float delta = 0 == fadeSteps * -739306893 ? -739306893 * fadeSteps : (float) (-119473103 * fadingSong.targetVolume) / (-739306893 * fadeSteps);
						// If the scaled step count is zero, delta is zero and the whole scaled
						// target volume is removed instead; the ternary above also keeps the
						// division from running with a zero divisor. With a scaled target of 100
						// and 4 scaled steps, delta is 25, so a volume of 100 is written as 75,
						// 50, 25 and 0, and the next call sees 0 and returns true.
						fadingSong.volume -= 0!=delta?delta:fadingSong.targetVolume*-119473103;
						// Needed when the volume is not a whole multiple of delta: 30 with delta
						// 25 goes to 5, then to -20, which is written as 0.
						if(fadingSong.volume < 0) fadingSong.volume = 0;
						AudioNative.write(fadingSong.handle, (int)fadingSong.volume, (byte) 92);
						return false;
					}
				}
			} catch(Exception e){
				fail(e.getMessage(), (byte) 17);
				return true;
			}
			fadingSong.fading = false;
			return true;
		}
		return true;
	}
	
	/**
	 * Returns whatever the sorter's entries map holds under name, cast to Song, so a stored value
	 * of another type raises ClassCastException.
	 */
	public static Song findSongByName(LongIntSorter sorter, String name){
		return (Song)sorter.entries.get(name); 
	}

	/**
	 * Same step as tick, but it also requires id to equal a fixed constant. With no slot it
	 * returns true without looking at id. Checks outside the inner try are wrapped by
	 * ExceptionWrapper, while those inside it are caught there, passed to fail, and end the task
	 * with true.
	 */
	@Override
	public boolean execute(int id) {
		try {
			if (this.fadingSong != null) {
				if(id != -1369867803)
					throw new IllegalStateException();
				if (null != this.fadingSong.handle) {

					this.fadingSong.fading = true;
					try {
						if (this.fadingSong.volume > 0) {
							if(id != -1369867803)
								throw new IllegalStateException();
							if (AudioNative.isReady(this.fadingSong.handle, 1171576489)) {
								if(id != -1369867803)
									throw new IllegalStateException();
								float delta = 0 == this.fadeSteps
										* -739306893 ? -739306893
										* this.fadeSteps
										: (float) (-119473103 * this.fadingSong.targetVolume)
												/ (-739306893 * this.fadeSteps);
								this.fadingSong.volume -= 0 != delta ? delta
										: this.fadingSong.targetVolume * -119473103;
								if (this.fadingSong.volume < 0) {
									if(id != -1369867803)
										throw new IllegalStateException();
									this.fadingSong.volume = 0;
								}
								AudioNative
										.write(this.fadingSong.handle,
												(int) this.fadingSong.volume,
												(byte) -14);
								return false;
							}
						}
					} catch (Exception e) {
						fail(e.getMessage(), (byte) -99);
						return true;
					}
					this.fadingSong.fading = false;
					return true;
				}
				if(id != -1369867803)
					throw new IllegalStateException();
			} 
			return true;	
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "si.ab("+")");
		}			
	}

	/**
	 * Behaves like tick; a zero step count still gives a zero delta here.
	 */
	@Override
	public boolean update() {
		if(fadingSong != null )
			if(null != fadingSong.handle){
				this.fadingSong.fading = true;
				try{
					if(fadingSong.volume > 0){
						if(AudioNative.isReady(fadingSong.handle, -62578161)){
							float delta = 0 == this.fadeSteps * -739306893 ? 1508547995 * this.fadeSteps : (float) (-119473103 * fadingSong.targetVolume) / (-739306893 * fadeSteps);
							fadingSong.volume -= 0!=delta?delta:fadingSong.targetVolume*-119473103;
							if(fadingSong.volume < 0) fadingSong.volume = 0;
							AudioNative.write(fadingSong.handle, (int)fadingSong.volume, (byte) 7);
							return false;
						}
					}
				} catch(Exception e){
					fail(e.getMessage(), (byte) -101);
					return true;
				}
				fadingSong.fading = false;
				return true;
			}
		return true;
	}

	/**
	 * Same single fade step as tick.
	 */
	@Override
	public boolean step() {
		
		if(fadingSong != null )
			if(null != fadingSong.handle){
				fadingSong.fading = true;
				try{
					if(fadingSong.volume > 0){
						if(AudioNative.isReady(fadingSong.handle, 152572152)){
							float delta = 0 == this.fadeSteps * -739306893 ? -739306893 * this.fadeSteps : (float) (-119473103 * fadingSong.targetVolume) / (-739306893 * fadeSteps);
							fadingSong.volume -= 0!=delta?delta:fadingSong.targetVolume*-119473103;
							if(fadingSong.volume < 0) fadingSong.volume = 0;
							AudioNative.write(fadingSong.handle, (int)fadingSong.volume, (byte) -20);
							return false;
						}
					}
				} catch(Exception e){
					fail(e.getMessage(), (byte) 65);
					return true;
				}
				fadingSong.fading = false;
				return true;
			}
		return true;
	}
	
	public FadeOutTask(Task set,  int place, boolean top, int fadesteps){
		super(set);
		fadeSteps = 0;
		name = "FadeOutTask";
		
		// Returning here leaves fadeSteps at 0 and fadingSong null.
		if(place < 0)
			return;

		// top selects the pending list, otherwise the active list; an index past the end of the
		// chosen list leaves fadingSong null without error.
		if(top && place < Playlist.pending.size()){
			fadingSong = (SongSlot) Playlist.pending.get(place);		
		} else 
			if(!top && place < Playlist.active.size()) {
			fadingSong = (SongSlot) Playlist.active.get(place);		
		}

		fadeSteps = fadesteps*-1935875397;		
	}
	
	
	/**
	 * Same single fade step as tick.
	 */
	@Override
	public boolean run() {
		if(fadingSong != null )
			if(null != fadingSong.handle){
				fadingSong.fading = true;
				try{
					if(fadingSong.volume > 0){
						if(AudioNative.isReady(fadingSong.handle, 159778859)){
							float delta = 0 == fadeSteps * -739306893 ? -739306893 * fadeSteps : (float) (-119473103 * fadingSong.targetVolume) / (-739306893 * fadeSteps);
							fadingSong.volume -= 0!=delta?delta:fadingSong.targetVolume*-119473103;
							if(fadingSong.volume < 0) fadingSong.volume = 0.0f;
							AudioNative.write(fadingSong.handle, (int)fadingSong.volume, (byte) 62);
							return false;
						}
					}
				} catch(Exception e){
					fail(e.getMessage(), (byte) -80);
					return true;
				}
				fadingSong.fading = false;
				return true;	
			}
		return true;
	}



}
